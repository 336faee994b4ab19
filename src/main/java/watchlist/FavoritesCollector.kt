package watchlist

import app.favorites.FavoriteRepository
import app.store.AbstractStore
import kotlinx.coroutines.flow.collectLatest

class FavoritesCollector(private val source: FavoriteRepository, private val sink: AbstractStore) {
    suspend fun collect() {
        // collectLatest cancels unfinished work for an older list when a newer list arrives.
        com.bumptech.glide.d_2.T0(source).collectLatest { sink.dispatchAction(FavoritesLoaded(it)) }
    }
}
