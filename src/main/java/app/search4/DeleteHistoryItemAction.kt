package app.search4

import app.search.model.SearchRepository
import search.SearchHistoryRepositoryImpl

class DeleteHistoryItemAction(
    private val repository: SearchRepository,
    private val intent: SearchItemSelected,
) {
    suspend fun run() {
        (repository as SearchHistoryRepositoryImpl).addSearchEntry(intent.searchItem)
    }
}
