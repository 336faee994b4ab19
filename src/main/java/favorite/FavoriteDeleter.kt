/*
 * Removes a favorite by first marking its id pending in the repository, then recording a remove
 * event for syncing.
 */
package favorite

import favorites.FavoriteRepository
import repository.SyncRepository
import app.paging.events.RemoveEvent

class FavoriteDeleter(
    private val favoriteRepository: FavoriteRepository,
    private val syncRepository: SyncRepository
) {

    suspend fun removeFavoriteById(id: String) {
        favoriteRepository.markFavoritePending(id)
        syncRepository.saveFavorite(id, RemoveEvent.instance)
    }
}
