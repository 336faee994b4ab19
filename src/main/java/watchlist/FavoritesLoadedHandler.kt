package watchlist

import app.store.HandlerStore

object FavoritesLoadedHandler : (HandlerStore, FavoritesLoaded) -> Unit {

    override fun invoke(store: HandlerStore, action: FavoritesLoaded) {
        // Forwards the loaded favorites list to callbacks unchanged, wrapped as an effect.
        store.sendToCallbacks(FavoritesUpdatedEffect(action.favorites))
    }
}
