package app.playlist

import app.engine.favorites.FavoriteItem
import app.store.HandlerStore

class ToggleFavoriteJob(
    private val store: HandlerStore<*, *, *, *, *>,
    private val deps: DetailsDependencies,
    private val intent: FavoriteItem,
) {
    suspend fun run() {
        // Throws ClassCastException unless the store's label is a DetailsViewState; its favorite
        // flag picks the branch.
        val currentState = store.label as DetailsViewState
        if (currentState.isFavorite) {
            deps.removeFromFavoriteUseCase.removeFavoriteById(intent.id)
        } else {
            deps.addToFavoriteUseCase.removeFavorite(intent)
        }
    }
}
