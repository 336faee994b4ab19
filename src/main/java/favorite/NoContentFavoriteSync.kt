/*
 * Clears all local favorites and, only when the session's first emitted value is true, records a
 * clear event under a fixed id.
 */
package favorite

import app.auth2.AuthRepository
import favorites.FavoriteRepository
import kotlinx.coroutines.flow.first
import repository.SyncRepository
import app.paging.events.ClearEvent

class NoContentFavoriteSync(
    private val favoriteRepository: FavoriteRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository
) {
    suspend fun syncEmptyFavorites() {
        // Suspends until the session emits once, and is read before the favorites are cleared.
        val isNoContent = authRepository.observeSession().first()
        favoriteRepository.clearFavorites()
        if (isNoContent) {
            syncRepository.saveFavorite("NoContentId", ClearEvent.instance)
        }
    }
}
