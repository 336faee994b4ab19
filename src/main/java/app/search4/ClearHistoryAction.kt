package app.search4

import app.search.model.SearchRepository
import app.util.ComposeHelpers
import search.SearchHistoryRepositoryImpl
import favorites2.TransactionCallable

class ClearHistoryAction(
    private val repository: SearchRepository,
) {
    suspend fun run() {
        // Throws ClassCastException unless the repository is a SearchHistoryRepositoryImpl.
        val searchHistoryDao = (repository as SearchHistoryRepositoryImpl).searchHistoryDao
        ComposeHelpers.performSuspending(searchHistoryDao.database, TransactionCallable(searchHistoryDao, 2))
    }
}
