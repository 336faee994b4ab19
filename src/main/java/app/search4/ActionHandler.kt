/*
 * Turns each ItemsLoaded action into an ItemsUpdated message, which the reducer uses to replace
 * the query history.
 */
package app.search4

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

internal object ActionHandler : (CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, ItemsLoaded) -> Unit {
    override operator fun invoke(scope: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, action: ItemsLoaded) {
        scope.dispatch(ItemsUpdated(action.items))
    }
}
