/*
 * Stores an item as a favorite again: drops its id from the pending ids, inserts its mapped entity
 * through the DAO, then records an append event for syncing.
 */
package favorite

import app.engine.favorites.FavoriteItem
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteEntity
import ea.FavoriteRepositoryImpl
import favorites.FavoriteRepository
import kotlinx.coroutines.flow.update
import repository.SyncRepository
import app.paging.events.AppendEvent

class FavoriteRemover(
    private val favoriteRepository: FavoriteRepository,
    private val syncRepository: SyncRepository
) {
    suspend fun removeFavorite(item: FavoriteItem) {
        // Works on the repository implementation's id cache and DAO directly
        val repository = favoriteRepository as FavoriteRepositoryImpl
        // An id that is not pending leaves the collection unchanged.
        repository.pendingIds.update { it - item.id }
        val entity = item.mapToFavoriteEntity()
        repository.favoriteDao.insertFavoriteItem(entity)
        syncRepository.saveFavorite(item.id, AppendEvent.instance)
    }
}
