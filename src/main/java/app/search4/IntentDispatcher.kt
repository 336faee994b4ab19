/*
 * Routes a ContentDetail intent to a history write chosen by kind and launches it on the store's
 * scope without waiting. Kind 0 runs DeleteHistoryItemAction, and any other value runs
 * InsertHistoryAction.
 */
package app.search4

import app.search.model.SearchHistoryRepository
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

class IntentDispatcher(
    private val repository: SearchHistoryRepository,
    private val kind: Int,
) : (CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, ContentDetail) -> Unit {
    override fun invoke(store: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, intent: ContentDetail) {
        when (kind) {
            0 -> store.launch {
                // The cast fails inside the coroutine unless the intent is a SearchItemSelected;
                // the else branch needs a SearchItemClicked in the same way.
                DeleteHistoryItemAction(
                    repository,
                    intent as SearchItemSelected
                ).run()
            }

            else -> store.launch {
                InsertHistoryAction(
                    repository,
                    intent as SearchItemClicked
                ).run()
            }
        }
    }
}
