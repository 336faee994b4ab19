/*
 * Combines a local search-history store with a remote content search. History is read from the DAO
 * as a Flow and mapped to SearchItem values. Adding an entry may delete one stored row before
 * inserting. Search results come from one network call each time the flow is collected.
 */
package search

import app.content.ContentRepository
import app.pellavia.mobile.data.search.db.SearchHistoryDao
import app.search.model.SearchHistoryRepository
import app.search.model.SearchItem
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper.toEntity
import mapper.toSearchItem

class SearchHistoryRepositoryImpl(
    private val contentDataSource: ContentRepository,
    val searchHistoryDao: SearchHistoryDao,
) : SearchHistoryRepository {
    override fun observeSearchHistory() =
        searchHistoryDao.flowSearchHistory().map { entities -> entities.map { it.toSearchItem() } }

    /**
     * This is a cold flow, so each collection sends one search request. Any response that is not a
     * success emits a single empty list and no error.
     */
    override fun observeSearchResults(query: String) = flow {
        val result = contentDataSource.contentService.search(query)
        if (result is NetworkResponse.Success) {
            emit(result.body.data.result)
        } else {
            emit(emptyList())
        }
    }

    override suspend fun addSearchEntry(item: SearchItem) {
        val history = searchHistoryDao.getAllHistoryItems()
        // The history keeps at most 10 entries: drop the oldest one before adding a new one.
        if (history.size == 10) {
            searchHistoryDao.deleteHistoryItems(history.last())
        }
        searchHistoryDao.insertHistoryItems(item.toEntity())
    }
}
