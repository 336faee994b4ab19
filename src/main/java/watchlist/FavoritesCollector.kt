/*
 * Streams favorites from FavoriteRepository into the store: each emitted list becomes a
 * FavoritesLoaded action dispatched through the bootstrapper scope, where FavoritesLoadedHandler
 * picks it up.
 */
package watchlist

import app.action.StoreAction
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import favorites.FavoriteRepository
import kotlinx.coroutines.flow.collectLatest

class FavoritesCollector(private val source: FavoriteRepository, private val sink: CoroutineBootstrapperScope<StoreAction>) {
    suspend fun collect() {
        // Suspends while the flow stays active, so the caller must run it in its own coroutine.
        source.observeFavorites().collectLatest { sink.dispatch(FavoritesLoaded(it)) }
    }
}
