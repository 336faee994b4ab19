/*
 * Deletes one favorite by passing the intent's itemId to FavoriteDeleter.removeFavoriteById.
 */
package watchlist

import favorite.FavoriteDeleter

class RemoveFavoriteJob(private val repository: FavoriteDeleter, private val intent: RemoveFavoriteIntent) {
    suspend fun run() {
        repository.removeFavoriteById(intent.itemId)
    }
}
