/*
 * Writes favorite and history sync events to two SyncDao queues and lets callers read or delete
 * them per queue. IdleState selects the favorite queue and LoadingState the history queue; any
 * other state reads as an empty list and deletes nothing.
 */
package syncqueue

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.pellavia.mobile.data.sync.db.SyncDao
import app.pellavia.mobile.data.sync.mapper.mapToSyncItem
import app.paging.events.IdleState
import app.paging.events.LoadingState
import app.paging.events.PagingEvent
import app.paging.events.SyncItem
import app.util.ComposeHelpers
import repository.SyncRepository

// Keeps one queued entry per contentId; entries without a content id are never replaced.
class SyncQueueRepository(val syncDao: SyncDao) : SyncRepository {

    override suspend fun saveFavorite(
        contentId: String, type: PagingEvent
    ) {

        // For "NoContentId" the lookup is skipped, so repeated saves each add a row; for other ids
        // the old row is deleted before the insert, so saving twice for "a1" leaves one row.
        if (contentId != "NoContentId") {

            val existing = syncDao.getFavoriteSyncItemByContentId(contentId)
            existing?.let {
                syncDao.deleteFavoriteSyncItem(it)
            }
        }

        // The row stores type.name, the content id and System.currentTimeMillis() at save time.
        val item = FavoriteSyncQueueItem(
            type.name,
            contentId,
            System.currentTimeMillis()
        )

        syncDao.insertFavoriteSyncItem(item)
    }

    override suspend fun saveHistory(
        contentId: String, type: PagingEvent
    ) {

        // Same replace-then-insert rule as saveFavorite, applied to the history queue.
        if (contentId != "NoContentId") {

            val existing = syncDao.getHistorySyncItemByContentId(contentId)
            existing?.let {
                syncDao.deleteHistorySyncItem(it)
            }
        }

        val item = HistorySyncQueueItem(
            type.name,
            contentId,
            System.currentTimeMillis()
        )

        syncDao.insertHistorySyncItem(item)
    }

    /**
     * Each queued row is converted with mapToSyncItem, keeping the order the DAO returned.
     */
    override suspend fun getSyncItems(state: ComposeHelpers): List<SyncItem> =
        when (state) {

            is IdleState -> {

                val items = syncDao.getFavoriteSyncQueue()
                items.map {
                    it.mapToSyncItem()
                }
            }

            is LoadingState -> {

                val items = syncDao.getHistorySyncQueue()
                items.map {
                    it.mapToSyncItem()
                }
            }

            else -> emptyList()
        }

    override suspend fun deleteSyncItem(
        syncId: Long, state: ComposeHelpers
    ) {

        when (state) {

            is IdleState -> {

                syncDao.deleteFavoriteSyncItemById(syncId)
            }

            is LoadingState -> {

                syncDao.deleteHistorySyncItemById(syncId)
            }
        }
    }

}
