package app.pellavia.mobile.data.sync.mapper

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import syncmodel.SyncAction
import syncmodel.SyncCategory
import syncmodel.SyncItem

/**
 * Both queue types map to the Default category, so the SyncItem does not show whether it came from
 * favorites or history. The row id and createdAt are carried over as they are.
 */
fun FavoriteSyncQueueItem.mapToSyncItem(): SyncItem = SyncItem(
    id = id,
    contentId = contentId,
    action = when (action) {
        "append" -> SyncAction.Add
        "remove" -> SyncAction.Remove
        "clear" -> SyncAction.Clear
        // Unknown actions are treated as removals
        else -> SyncAction.Remove
    },
    category = SyncCategory.Default,
    timestamp = createdAt
)

/**
 * Same mapping as for favorites, including the Default category and the fallback to Remove.
 */
fun HistorySyncQueueItem.mapToSyncItem(): SyncItem = SyncItem(
    id = id,
    contentId = contentId,
    action = when (action) {
        "append" -> SyncAction.Add
        "remove" -> SyncAction.Remove
        "clear" -> SyncAction.Clear
        // Unknown actions are treated as removals
        else -> SyncAction.Remove
    },
    category = SyncCategory.Default,
    timestamp = createdAt
)
