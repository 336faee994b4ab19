/*
 * Joins a remote content search with a locally stored search history, with both exposed as
 * SearchItem values. searchByQuery calls the content service and maps each result to a SearchItem.
 * The history methods convert SearchItem values to and from DAO entities. flowOnSearchHistory
 * emits a newly mapped list each time the DAO flow emits.
 */
package app.pellavia.mobile.data.search.repository

import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.search.db.SearchHistoryDao
import app.pellavia.mobile.data.search.mapper.mapToSearchEntity
import app.pellavia.mobile.data.search.mapper.mapToSearchModel
import app.pellavia.mobile.domain.search.SearchRepository
import app.search.model.SearchItem
import timber.log.Timber
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SearchRepositoryImpl(
    private val contentService: ContentService,
    private val searchHistoryDao: SearchHistoryDao
) : SearchRepository {

    override fun searchByQuery(query: String): Flow<List<SearchItem>> {
        // The request runs only when the flow is collected, and runs again on each new collection.
        return flow {
            // Only a Success result emits. Any other result completes the flow without
            // emitting, so collectors get no list at all rather than an empty one.
            when (val response = contentService.searchContentByQuery(query)) {
                is NetworkResponse.Success -> emit(response.body.data.result)
                else -> Timber.e("Search request failed: %s", response)
            }
        }.map {
            it.map { response ->
                Timber.d(response.toString())
                response.mapToSearchModel()
            }
        }
    }

    override suspend fun saveHistoryItem(value: SearchItem) {
        // The whole history is read first so its size can decide whether to delete; which item is
        // dropped depends on the order the DAO returns.
        val items = searchHistoryDao.getAllHistoryItems()

        // History is capped at 10 entries: drop the last one before adding a new item.
        if (items.size == 10) {
            val elementForDeleting = items.last()
            searchHistoryDao.deleteHistoryItems(elementForDeleting)
        }
        searchHistoryDao.insertHistoryItems(value.mapToSearchEntity())
    }

    override fun flowOnSearchHistory(): Flow<List<SearchItem>> {
        return searchHistoryDao
            .flowSearchHistory()
            .map { list -> list.map { it.mapToSearchModel() } }
    }

    override suspend fun deleteAllHistory() {
        searchHistoryDao.deleteAllHistory()
    }

    override suspend fun deleteHistoryItem(value: SearchItem) {
        // The item is turned back into an entity, so what gets removed depends on how the DAO
        // matches that entity.
        searchHistoryDao.deleteHistoryItems(value.mapToSearchEntity())
    }

}
