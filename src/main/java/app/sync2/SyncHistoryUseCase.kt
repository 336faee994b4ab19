package app.sync2

import account.state.AuthRepository
import app.paging.events.LoadingState
import history.HistoryRepository
import kotlinx.coroutines.flow.first
import sync.SyncRepository

class SyncHistoryUseCase(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository,
) {
    suspend fun syncHistory() {
        // Reads only the current session value and returns when it is false, so nothing is synced
        // while signed out.
        val hasUser = authRepository.observeSession().first()

        if (hasUser.not()) return

        val syncItems = syncRepository.getSyncItems(LoadingState)

        syncItems.forEach {
            val result = historyRepository.processSyncAction(it)
            // Only successfully processed items are deleted, and failed ones stay queued for the
            // next run.
            if (result.isSuccess) syncRepository.deleteSyncItem(it.syncId, LoadingState)
        }
    }
}
