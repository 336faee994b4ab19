/*
 * Saves a clicked search item as a history row: the item is mapped with toEntity and inserted
 * straight through the DAO of the repository implementation.
 */
package app.search4

import app.search.model.SearchHistoryRepository
import search.SearchHistoryRepositoryImpl
import mapper.toEntity

class InsertHistoryAction(
    private val repository: SearchHistoryRepository,
    private val intent: SearchItemClicked,
) {
    suspend fun run() {
        val repositoryImpl = repository as SearchHistoryRepositoryImpl
        val entity = intent.searchItem.toEntity()
        val searchHistoryDao = repositoryImpl.searchHistoryDao
        searchHistoryDao.insertHistoryItems(entity)
    }
}
