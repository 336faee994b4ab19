/*
 * Builds a FavoriteItem from the intent's four fields and hands it to
 * FavoriteRemover.removeFavorite.
 */
package watchlist

import app.engine.favorites.FavoriteItem
import favorite.FavoriteRemover

class AddFavoriteJob(private val repository: FavoriteRemover, private val intent: AddFavoriteIntent) {
    suspend fun run() {
        repository.removeFavorite(FavoriteItem(intent.itemId, intent.title, intent.poster, intent.country))
    }
}
