/*
 * Deletes a history entry by marking its content id synced locally and then queuing a remove event
 * for that id.
 */
package app.history.sync

import app.history.sync2.HistorySyncManager
import app.paging.events.RemoveEvent
import syncqueue.SyncQueueRepository
import repository.HistoryRepository
import repository.SyncRepository

class HistoryEntryDeleter(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository
) {
    suspend fun deleteEntry(entryId: String) {
        val syncHistory = historyRepository as HistorySyncManager
        // This runs before queuing, so the entry stays marked even if the enqueue call throws.
        syncHistory.markContentSynced(entryId)
        (syncRepository as SyncQueueRepository).saveHistory(
            contentId = entryId,
            type = RemoveEvent.instance
        )
    }
}
