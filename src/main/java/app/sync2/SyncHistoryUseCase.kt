/*
 * Replays queued sync items against history for a signed-in session, deleting each item from the
 * queue only when history processing succeeds.
 */
package app.sync2

import app.auth2.AuthRepository
import app.paging.events.LoadingState
import repository.HistoryRepository
import kotlinx.coroutines.flow.first
import repository.SyncRepository

class SyncHistoryUseCase(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository,
) {
    suspend fun syncHistory() {
        val hasUser = authRepository.observeSession().first()

        if (hasUser.not()) return

        val syncItems = syncRepository.getSyncItems(LoadingState.instance)

        syncItems.forEach {
            val result = historyRepository.processSyncAction(it)
            // Items are handled one at a time in returned order; failed items stay queued, so a
            // later run retries them.
            if (result.isSuccess) syncRepository.deleteSyncItem(it.syncId, LoadingState.instance)
        }
    }
}
