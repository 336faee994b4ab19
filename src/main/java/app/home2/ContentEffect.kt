package app.home2

import favorite.FavoriteDeleter

/**
 * Keeps the FavoriteDeleter it is given and the intent it runs for.
 */
class ContentEffect(val source: FavoriteDeleter, val intent: RemoveFavoriteIntent) {

    suspend operator fun invoke() {
        // Deletes by id alone and suspends until the repository call returns.
        source.removeFavoriteById(intent.itemId)
    }
}
