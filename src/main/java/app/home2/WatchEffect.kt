package app.home2

import app.engine.favorites.FavoriteItem
import favorite.FavoriteRemover

/**
 * Keeps the FavoriteRemover it is given and the intent it runs for.
 */
class WatchEffect(val source: FavoriteRemover, val intent: AddFavoriteIntent) {

    suspend operator fun invoke() {
        // The favorite is stored with the four fields a favorite card shows.
        val item = intent.item
        source.removeFavorite(FavoriteItem(item.id.toString(), item.title, item.poster, item.country.orEmpty()))
    }

}
