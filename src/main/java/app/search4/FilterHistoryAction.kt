/*
 * Narrows the current query results to one category and dispatches them, with that category, as
 * CategoryResults; store state is read when run is called.
 */
package app.search4

import app.search.model.CategoryUnknown
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class FilterHistoryAction(
    private val intent: CategorySelected,
    private val store: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>,
) {
    suspend fun run() {
        // CategoryUnknown applies no filter, so every result is kept.
        val filteredItems = if (intent.category == CategoryUnknown) {
            store.state().queryResult
        } else {
            store.state().queryResult.filter {
                intent.category == it.searchCategory
            }
        }
        store.dispatch(CategoryResults(filteredItems, intent.category))
    }
}
