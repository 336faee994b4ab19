package search

import app.content.ContentRepository
import app.search.model.SearchHistoryRepository
import app.search.model.SearchItem
import db.SearchHistoryDao
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper.toEntity
import mapper.toSearchItem
import network.ApiSuccess

class SearchHistoryRepositoryImpl(
    private val contentDataSource: ContentRepository,
    private val searchHistoryDao: SearchHistoryDao,
) : SearchHistoryRepository {
    /**
     * Each list the DAO emits is mapped to SearchItem values.
     */
    fun observeSearchHistory() =
        searchHistoryDao.observeSearchHistory().map { entities -> entities.map { it.toSearchItem() } }

    /**
     * Any non-success result emits an empty list, so collectors never see an error.
     */
    fun observeSearchResults(query: String) = flow {
        val result = contentDataSource.api.search(query)
        if (result is ApiSuccess) {
            emit(result.value.data.items)
        } else {
            emit(emptyList())
        }
    }

    suspend fun addSearchEntry(item: SearchItem) {
        val history = searchHistoryDao.getSearchHistory()
        // The history keeps at most 10 entries: drop the oldest one before adding a new one.
        if (history.size == 10) {
            searchHistoryDao.delete(history.last())
        }
        searchHistoryDao.insert(item.toEntity())
    }
}
