/*
 * Clears local history and, only when a session exists, also queues a clear event in the sync
 * queue.
 */
package app.history.sync

import app.auth2.AuthRepository
import app.history.sync2.HistorySyncManager
import app.paging.events.ClearEvent
import kotlinx.coroutines.flow.first
import syncqueue.SyncQueueRepository
import repository.HistoryRepository
import repository.SyncRepository

class AuthorizedHistorySync(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository,
    private val authRepository: AuthRepository
) {
    suspend fun syncIfLoggedIn() {
        // first() reads the current session state once rather than observing it.
        val isLoggedIn = authRepository.observeSession().first()
        (historyRepository as HistorySyncManager).clearHistory()
        // Logged-out users get only the local clear, with nothing queued.
        if (!isLoggedIn) return
        // A clear event is not tied to a single content id
        (syncRepository as SyncQueueRepository).saveHistory(
            contentId = "NoContentId",
            type = ClearEvent.instance
        )
    }
}
