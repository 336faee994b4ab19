/*
 * Forwards an ItemsChanged action's list unchanged to the store as an ItemsResult message, with no
 * other work.
 */
package app.home2

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

object ContentSelectHandler : Function2<CoroutineExecutorScope<State, LoadResult, Nothing>, ItemsChanged, Unit> {

    override fun invoke(store: CoroutineExecutorScope<State, LoadResult, Nothing>, action: ItemsChanged) {
        store.dispatch(ItemsResult(action.items))
    }
}
