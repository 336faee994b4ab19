package repository

import app.paging.events.SyncItem
import history.HistoryItem
import kotlinx.coroutines.flow.Flow

/**
 * Watch history kept in the local table and on the account; changes made offline wait in the
 * sync queue until [processSyncAction] sends them.
 */
interface HistoryRepository {
    suspend fun clearHistory()

    fun observeHistory(limit: Int): Flow<List<HistoryItem>>

    suspend fun syncAccountHistory(forced: Boolean): Result<Unit>

    suspend fun processSyncAction(syncItem: SyncItem): Result<Unit>
}
