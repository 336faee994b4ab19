/*
 * Singleton handler for CategorySelected that starts a FilterHistoryAction in a coroutine on the
 * store's scope and returns without waiting for it.
 */
package app.search4

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

object FilterHistoryLauncher : (CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, CategorySelected) -> Unit {
    override fun invoke(store: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, intent: CategorySelected) {
        store.launch {
            FilterHistoryAction(intent, store).run()
        }
    }
}
