/*
 * Room access to two parallel tables, favorite_sync_queue and history_sync_queue, each with the
 * same operations: insert, list newest first, look up by contentId, and delete by entity or by row
 * id. SyncRepositoryImpl uses the lookup and entity delete before each insert, and the id delete
 * after a row is synced.
 */
package app.pellavia.mobile.data.sync.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SyncDao {
    @Insert
    suspend fun insertFavoriteSyncItem(item: FavoriteSyncQueueItem)

    @Insert
    suspend fun insertHistorySyncItem(item: HistorySyncQueueItem)

    /**
     * Newest entries first.
     */
    @Query("SELECT * FROM favorite_sync_queue ORDER BY createdAt DESC")
    suspend fun getFavoriteSyncQueue(): List<FavoriteSyncQueueItem>

    @Query("SELECT * FROM history_sync_queue ORDER BY createdAt DESC")
    suspend fun getHistorySyncQueue(): List<HistorySyncQueueItem>

    /**
     * Returns null when no row has this content id, which the repository treats as nothing to
     * replace.
     */
    @Query("SELECT * FROM favorite_sync_queue WHERE contentId = :contentId")
    suspend fun getFavoriteSyncItemByContentId(contentId: String): FavoriteSyncQueueItem?

    @Query("SELECT * FROM history_sync_queue WHERE contentId = :contentId")
    suspend fun getHistorySyncItemByContentId(contentId: String): HistorySyncQueueItem?

    @Delete
    suspend fun deleteFavoriteSyncItem(item: FavoriteSyncQueueItem)

    @Delete
    suspend fun deleteHistorySyncItem(item: HistorySyncQueueItem)

    /**
     * Needs no loaded entity, and an id with no matching row deletes nothing.
     */
    @Query("DELETE FROM favorite_sync_queue WHERE id = :id")
    suspend fun deleteFavoriteSyncItemById(id: Long)

    @Query("DELETE FROM history_sync_queue WHERE id = :id")
    suspend fun deleteHistorySyncItemById(id: Long)
}
