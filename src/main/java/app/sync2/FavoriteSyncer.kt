/*
 * Syncs queued favorite changes only when a session exists: each queued item goes to the favorite
 * repository, and only items processed successfully are removed from the queue.
 */
package app.sync2

import app.auth2.AuthRepository
import favorites.FavoriteRepository
import app.paging.events.IdleState
import repository.SyncRepository
import kotlinx.coroutines.flow.first

class FavoriteSyncer(
    private val favoriteRepository: FavoriteRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository,
) {

    suspend fun syncFavorites() {
        val loggedIn = authRepository.observeSession()
            .first()

        // Only the first value of the session flow is read, so the sync does nothing unless a
        // session already exists.
        if (!loggedIn) return

        syncRepository.getSyncItems(IdleState.instance)
            .forEach { item ->
            favoriteRepository.processSyncItem(item).onSuccess {
                syncRepository.deleteSyncItem(item.syncId, IdleState.instance)
            }
        }
    }
}
