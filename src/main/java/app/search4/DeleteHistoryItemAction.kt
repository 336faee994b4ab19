/*
 * Passes the selected item's searchItem to addSearchEntry on the repository, which must be a
 * SearchHistoryRepositoryImpl, or the cast throws.
 */
package app.search4

import app.search.model.SearchHistoryRepository
import search.SearchHistoryRepositoryImpl

class DeleteHistoryItemAction(
    private val repository: SearchHistoryRepository,
    private val intent: SearchItemSelected,
) {
    suspend fun run() {
        (repository as SearchHistoryRepositoryImpl).addSearchEntry(intent.searchItem)
    }
}
