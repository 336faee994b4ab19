/*
 * Keeps pending sync actions in two local queues, one for favorites and one for history, stored
 * through SyncDao. Adding an action first deletes any queued row with the same content id, then
 * inserts a new row stamped with the current time, so the newer action replaces the older one. The
 * sync side reads a queue by category as SyncItem values and removes each row by id once it is
 * done.
 */
package app.pellavia.mobile.data.sync

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.pellavia.mobile.data.sync.db.SyncDao
import app.pellavia.mobile.data.sync.mapper.mapToSyncItem
import model.SyncAction
import model.SyncCategory
import model.SyncItem
import repository.SyncRepository

class SyncRepositoryImpl(
    private val syncDao: SyncDao
) : SyncRepository {

    override suspend fun addFavoriteItemInQueue(
        contentId: String,
        action: SyncAction,
    ) {
        // Items without a content id are never looked up, so earlier entries are not replaced
        val itemInQueue = if (contentId == "NoContentId") {
            null
        } else {
            syncDao.getFavoriteSyncItemByContentId(
                contentId = contentId
            )
        }

        // Deleting and inserting, rather than updating, gives the entry a new id and createdAt, so
        // it moves to the front of the newest-first queue; adding content a, then b, then a again
        // leaves the queue ordered a, b.
        if (itemInQueue != null) {
            syncDao.deleteFavoriteSyncItem(itemInQueue)
        }

        val item = FavoriteSyncQueueItem(
            action = action.value,
            contentId = contentId,
            createdAt = System.currentTimeMillis()
        )

        syncDao.insertFavoriteSyncItem(item)
    }

    override suspend fun addHistoryItemInQueue(
        contentId: String,
        action: SyncAction
    ) {
        // Items without a content id are never looked up, so earlier entries are not replaced
        val itemInQueue = if (contentId == "NoContentId") {
            null
        } else {
            syncDao.getHistorySyncItemByContentId(
                contentId = contentId
            )
        }

        if (itemInQueue != null) {
            syncDao.deleteHistorySyncItem(itemInQueue)
        }

        val item = HistorySyncQueueItem(
            action = action.value,
            contentId = contentId,
            createdAt = System.currentTimeMillis()
        )

        syncDao.insertHistorySyncItem(item)
    }

    /**
     * Default selects the favorites table; both lists come newest first, in the order SyncDao
     * returns them.
     */
    override suspend fun getSyncQueue(category: SyncCategory): List<SyncItem> {
        return when (category) {
            SyncCategory.Default -> syncDao.getFavoriteSyncQueue().map { it.mapToSyncItem() }
            SyncCategory.History -> syncDao.getHistorySyncQueue().map { it.mapToSyncItem() }
        }
    }

    /**
     * Removes only the row with this id, so if a newer action for the same content has replaced
     * that row in the meantime, nothing is deleted.
     */
    override suspend fun syncCompleteItem(id: Long, category: SyncCategory) {
        when (category) {
            SyncCategory.Default -> syncDao.deleteFavoriteSyncItemById(id = id)
            SyncCategory.History -> syncDao.deleteHistorySyncItemById(id = id)
        }
    }
}
