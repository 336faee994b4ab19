/*
 * Executor step for HistoryLoaded that re-dispatches the list unchanged as a HistoryUpdatedEffect,
 * stored by the reducer as historyList.
 */
package watchlist

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

object HistoryLoadedHandler : (CoroutineExecutorScope<WatchlistState, WatchlistEffect, Nothing>, HistoryLoaded) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<WatchlistState, WatchlistEffect, Nothing>, action: HistoryLoaded) {
        store.dispatch(HistoryUpdatedEffect(action.history))
    }
}
