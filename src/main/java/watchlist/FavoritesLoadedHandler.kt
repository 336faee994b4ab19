/*
 * Executor step for FavoritesLoaded that forwards the list unchanged as a FavoritesUpdatedEffect,
 * which the reducer writes into favoriteList.
 */
package watchlist

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

object FavoritesLoadedHandler : (CoroutineExecutorScope<WatchlistState, WatchlistEffect, Nothing>, FavoritesLoaded) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<WatchlistState, WatchlistEffect, Nothing>, action: FavoritesLoaded) {
        store.dispatch(FavoritesUpdatedEffect(action.favorites))
    }
}
