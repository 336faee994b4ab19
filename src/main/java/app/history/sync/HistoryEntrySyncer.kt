/*
 * Records a history item locally and queues an append event for it: the id leaves the pending set,
 * the mapped entity is inserted through the DAO, then the event is enqueued.
 */
package app.history.sync

import app.history.sync2.HistorySyncManager
import app.paging.events.AppendEvent
import app.pellavia.mobile.data.history.mapper.mapToEntity
import history.HistoryItem
import kotlinx.coroutines.flow.update
import syncqueue.SyncQueueRepository
import repository.HistoryRepository
import repository.SyncRepository

class HistoryEntrySyncer(
    private val historyRepository: HistoryRepository,
    private val syncRepository: SyncRepository
) {

    suspend fun syncEntry(entry: HistoryItem) {
        // A negative duration skips everything, so nothing is stored or queued.
        if (entry.duration < 0) return
        val syncHistory = historyRepository as HistorySyncManager
        // update reapplies the lambda until its compare-and-set succeeds, and an id that is not
        // pending leaves the value unchanged.
        syncHistory.pendingContentIds.update {
            it - entry.id
        }
        val entity = entry.mapToEntity()
        val historyDao = syncHistory.historyDao
        historyDao.insertHistoryItem(entity)
        (syncRepository as SyncQueueRepository).saveHistory(
            entry.id, AppendEvent.instance
        )
    }
}
