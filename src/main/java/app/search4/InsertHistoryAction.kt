package app.search4

import app.search.model.SearchRepository
import app.util.ComposeHelpers
import db.InsertSearchEntryCallable
import search.SearchHistoryRepositoryImpl
import utils.ContextUtils

class InsertHistoryAction(
    private val repository: SearchRepository,
    private val intent: SearchItemClicked,
) {
    suspend fun run() {
        // Throws ClassCastException unless the repository is a SearchHistoryRepositoryImpl.
        val repositoryImpl = repository as SearchHistoryRepositoryImpl
        val entity = ContextUtils.toSearchHistoryEntity(intent.searchItem)
        val searchHistoryDao = repositoryImpl.searchHistoryDao
        // The entity is built before the database work starts.
        ComposeHelpers.performSuspending(
            searchHistoryDao.database,
            InsertSearchEntryCallable(searchHistoryDao, entity, 1)
        )
    }
}
