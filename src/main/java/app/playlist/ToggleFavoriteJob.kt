/*
 * Reads the favorite flag from the store's current state once, then either removes the item by its
 * id or passes the whole item to addToFavoriteUseCase. run must be called from a coroutine.
 */
package app.playlist

import app.engine.favorites.FavoriteItem
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class ToggleFavoriteJob(
    private val store: CoroutineExecutorScope<DetailsViewState, *, *>,
    private val deps: DetailsDependencies,
    private val intent: FavoriteItem,
) {
    suspend fun run() {
        // The store's favorite flag picks the branch.
        val currentState = store.state()
        if (currentState.isFavorite) {
            deps.removeFromFavoriteUseCase.removeFavoriteById(intent.id)
        } else {
            deps.addToFavoriteUseCase.removeFavorite(intent)
        }
    }
}
