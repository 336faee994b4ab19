/*
 * Only when a session is active does it clear the stored id, then the local favorites and the
 * history.
 */
package app.auth.flow

import app.auth2.AuthRepository
import favorites.FavoriteRepository
import repository.HistoryRepository
import kotlinx.coroutines.flow.first

class SyncUserData(
    private val authRepository: AuthRepository,
    private val favoriteRepository: FavoriteRepository,
    private val historyRepository: HistoryRepository
) {
    suspend fun syncUserData() {
        // first() reads just the current session value, suspending until one arrives.
        if (!authRepository.observeSession().first()) return

        authRepository.clearStoredId()

        favoriteRepository.clearFavorites()
        historyRepository.clearHistory()

    }
}
