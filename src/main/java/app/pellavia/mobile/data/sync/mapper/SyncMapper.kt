package app.pellavia.mobile.data.sync.mapper

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.paging.events.AppendEvent
import app.paging.events.ClearEvent
import app.paging.events.RemoveEvent
import app.paging.events.SyncItem

/**
 * The SyncItem does not show whether it came from favorites or history. The row id and createdAt
 * are carried over as they are.
 */
fun FavoriteSyncQueueItem.mapToSyncItem(): SyncItem = SyncItem(
    syncId = id,
    contentId = contentId,
    action = when (action) {
        "append" -> AppendEvent.instance
        "remove" -> RemoveEvent.instance
        "clear" -> ClearEvent.instance
        // Unknown actions are treated as removals
        else -> RemoveEvent.instance
    },
    createdAt = createdAt
)

/**
 * Same mapping as for favorites, including the fallback to Remove.
 */
fun HistorySyncQueueItem.mapToSyncItem(): SyncItem = SyncItem(
    syncId = id,
    contentId = contentId,
    action = when (action) {
        "append" -> AppendEvent.instance
        "remove" -> RemoveEvent.instance
        "clear" -> ClearEvent.instance
        // Unknown actions are treated as removals
        else -> RemoveEvent.instance
    },
    createdAt = createdAt
)
