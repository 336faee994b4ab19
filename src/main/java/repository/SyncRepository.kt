package repository

import app.paging.events.PagingEvent
import app.paging.events.SyncItem
import app.util.ComposeHelpers

/**
 * The queues of favorite and history changes still to be sent to the account.
 */
interface SyncRepository {
    suspend fun saveFavorite(contentId: String, type: PagingEvent)

    suspend fun saveHistory(contentId: String, type: PagingEvent)

    /** [state] picks the queue: IdleState for favorites, LoadingState for history. */
    suspend fun getSyncItems(state: ComposeHelpers): List<SyncItem>

    suspend fun deleteSyncItem(syncId: Long, state: ComposeHelpers)
}
