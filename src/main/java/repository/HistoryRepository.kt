package repository

import app.paging.events.SyncItem

/**
 * Watch history kept in the local table and on the account; changes made offline wait in the
 * sync queue until [processSyncAction] sends them.
 */
interface HistoryRepository {
    suspend fun clearHistory()

    suspend fun syncAccountHistory(forced: Boolean): Result<Unit>

    suspend fun processSyncAction(syncItem: SyncItem): Result<Unit>
}
