package syncqueue

import app.pellavia.mobile.data.sync.db.FavoriteSyncQueueItem
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.paging.events.IdleState
import app.paging.events.LoadingState
import app.paging.events.PagingEvent
import app.util.ComposeHelpers
import mapping.IdGenerator
import repository.SyncRepository
import syncqueue2.FavoriteInsertTask
import syncqueue2.HistoryInsertTask
import syncqueue2.SyncDaoHolder
import syncqueue2.SyncQueueDeleteTask
import syncqueue2.SyncQueueQueryTask

// Keeps one queued entry per contentId; entries without a content id are never replaced.
class SyncQueueRepository(val syncDao: SyncDaoHolder) : SyncRepository {

    override suspend fun saveFavorite(
        contentId: String, type: PagingEvent
    ) {

        if (contentId != "NoContentId") {

            // The one ? placeholder is bound at index 1, matching the count of 1 given to G.
            val query = f5.v_2.G(1, "SELECT * FROM favorite_sync_queue WHERE contentId = ? ")
            query.m(1, contentId)
            val signal = e3.v_2.L()
            val existing = ComposeHelpers.executeQuery(
                syncDao.db, signal, SyncQueueQueryTask(syncDao, query, 1)
            ) as FavoriteSyncQueueItem?
            existing?.let {
                // Runs only when a row was found; an empty result skips straight to the new
                // insert.
                ComposeHelpers.executeInTransaction(syncDao.db, FavoriteInsertTask(syncDao, it, 1))
            }
        }

        // createdAt comes from the wall clock, and deleteSyncItem selects rows by this value
        // alone, so two saves in the same millisecond share it.
        val item = FavoriteSyncQueueItem(
            type.name,
            contentId,
            System.currentTimeMillis()
        )

        ComposeHelpers.executeInTransaction(syncDao.db, FavoriteInsertTask(syncDao, item, 0))
    }

    override suspend fun saveHistory(
        contentId: String, type: PagingEvent
    ) {

        if (contentId != "NoContentId") {

            val query = f5.v_2.G(1, "SELECT * FROM history_sync_queue WHERE contentId = ? ")
            query.m(1, contentId)
            val signal = e3.v_2.L()
            val existing = ComposeHelpers.executeQuery(
                syncDao.db, signal, SyncQueueQueryTask(syncDao, query, 3)
            ) as HistorySyncQueueItem?
            existing?.let {
                // Here the found row goes with flag 0 and the new item with flag 1, the reverse of
                // the flags in saveFavorite.
                ComposeHelpers.executeInTransaction(syncDao.db, HistoryInsertTask(syncDao, it, 0))
            }
        }

        val item = HistorySyncQueueItem(
            type.name,
            contentId,
            System.currentTimeMillis()
        )

        ComposeHelpers.executeInTransaction(syncDao.db, HistoryInsertTask(syncDao, item, 1))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getSyncItems(state: ComposeHelpers): List<Any> =
        when (state) {

            // IdleState reads the favorite queue and LoadingState the history queue, both newest
            // first by createdAt.
            IdleState -> {

                val query = f5.v_2.G(0, "SELECT * FROM favorite_sync_queue ORDER BY createdAt DESC")
                val signal = e3.v_2.L()
                val items = ComposeHelpers.executeQuery(
                    syncDao.db, signal, SyncQueueQueryTask(syncDao, query, 0)
                ) as Iterable<FavoriteSyncQueueItem>
                // An empty table yields an empty list rather than null.
                items.map {
                    IdGenerator.toFavoriteItem(it)
                }
            }

            LoadingState -> {

                val query = f5.v_2.G(0, "SELECT * FROM history_sync_queue ORDER BY createdAt DESC")
                val signal = e3.v_2.L()
                val items = ComposeHelpers.executeQuery(
                    syncDao.db, signal, SyncQueueQueryTask(syncDao, query, 2)
                ) as Iterable<HistorySyncQueueItem>
                items.map {
                    IdGenerator.toHistoryItem(it)
                }
            }
        }

    override suspend fun deleteSyncItem(
        createdAt: Long, state: ComposeHelpers
    ) {

        // Any state other than IdleState or LoadingState matches no branch and deletes nothing.
        when (state) {

            IdleState -> {

                ComposeHelpers.executeInTransaction(syncDao.db, SyncQueueDeleteTask(syncDao, createdAt, 0))
            }

            LoadingState -> {

                ComposeHelpers.executeInTransaction(syncDao.db, SyncQueueDeleteTask(syncDao, createdAt, 1))
            }
        }
    }

}
