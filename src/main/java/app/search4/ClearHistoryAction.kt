/*
 * Deletes every search-history row through the repository's DAO. The repository must be a
 * SearchHistoryRepositoryImpl, or the cast throws.
 */
package app.search4

import app.search.model.SearchHistoryRepository
import search.SearchHistoryRepositoryImpl

class ClearHistoryAction(
    private val repository: SearchHistoryRepository,
) {
    suspend fun run() {
        val searchHistoryDao = (repository as SearchHistoryRepositoryImpl).searchHistoryDao
        searchHistoryDao.deleteAllHistory()
    }
}
