package app.history.sync

import account.state.AuthRepository
import app.auth2.AuthRepositoryImpl
import app.history.sync2.HistorySyncManager
import app.paging.events.ClearEvent
import kotlinx.coroutines.flow.first
import syncqueue.SyncQueueRepository
import repository.HistoryRepository
import sync.SyncRepository

class AuthorizedHistorySync(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository
) {
    suspend fun syncIfLoggedIn() {
        val authRepo = authRepository as AuthRepositoryImpl
        // Reads just the first emitted session state, ignoring later changes.
        val isLoggedIn = authRepo.observeSession().first()
        (historyRepository as HistorySyncManager).clearHistory()
        if (!isLoggedIn) return
        // A clear event is not tied to a single content id
        (syncRepository as SyncQueueRepository).saveHistory(
            historyId = "NoContentId",
            event = ClearEvent
        )
    }
}
