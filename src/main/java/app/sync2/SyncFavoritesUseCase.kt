/*
 * When the session flow's current value is true, syncs favorites and then account history;
 * otherwise returns without touching either repository.
 */
package app.sync2

import app.auth2.AuthRepository
import favorites.FavoriteRepository
import repository.HistoryRepository
import kotlinx.coroutines.flow.first

class SyncFavoritesUseCase(
    private val authRepository: AuthRepository,
    private val favoriteRepository: FavoriteRepository,
    private val historyRepository: HistoryRepository,
) {
    suspend fun syncFavorites() {
        // Reads only the first emitted session value instead of collecting the flow.
        val hasUser = authRepository.observeSession().first()

        if (hasUser.not()) return

        favoriteRepository.syncFavorites()
        historyRepository.syncAccountHistory(true)
    }
}
