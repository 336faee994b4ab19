/*
 * Room row recording one pending history action for a content id, with the time it was queued.
 */
package app.pellavia.mobile.data.sync.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_sync_queue")
data class HistorySyncQueueItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val action: String,
    val contentId: String,
    val createdAt: Long,
) {
    /**
     * Passing id 0 lets Room generate the key on insert, so callers supply only the action,
     * content id and time.
     */
    constructor(action: String, contentId: String, createdAt: Long) : this(
        id = 0,
        createdAt = createdAt,
        action = action,
        contentId = contentId,
    )
}
