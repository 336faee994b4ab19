package app.search4

import app.search.model.CategoryUnknown
import app.store.HandlerStore

class FilterHistoryAction(
    private val intent: CategorySelected,
    private val store: HandlerStore,
) {
    suspend fun run() {
        // CategoryUnknown passes every result through unfiltered.
        val filteredItems = if (intent.category == CategoryUnknown) {
            store.label.queryResult
        } else {
            // Filtering always starts from the full query result, never from an earlier filtered
            // list.
            store.label.queryResult.filter {
                intent.category == it.searchCategory
            }
        }
        store.sendToCallbacks(CategoryResults(filteredItems, intent.category))
    }
}
