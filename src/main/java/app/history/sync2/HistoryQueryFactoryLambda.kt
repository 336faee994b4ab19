/*
 * Builds a new paging source on each call: a remote source when maxRemoteItems is zero, otherwise
 * a local query over history rows.
 */
package app.history.sync2

import favorites2.EntityCursorMapper
import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import app.paging.RemotePagingSource
import app.pellavia.mobile.data.history.db.HistoryDao_Impl

/**
 * Lambda для создания PagingSource
 */
class HistoryQueryFactoryLambda<V : Any>(
    private val manager: HistorySyncManager,
    private val maxRemoteItems: Int
) : () -> PagingSource<Int, V> {

    /**
     * Both branches are cast without checks, so callers must choose a V that matches the items the
     * chosen source yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, V> = when (maxRemoteItems) {
        0 -> RemotePagingSource(manager.historyService) as PagingSource<Int, V>
        else -> {
            // Requires the concrete generated DAO; any other implementation fails this cast.
            val dao = manager.historyDao as HistoryDao_Impl
            val statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM history_content WHERE is_deleted = ? ORDER BY updatedAt DESC",
                1
            )
            // Binds the single placeholder (1-based) to 0, so only rows not marked deleted are
            // paged.
            statement.bindLong(1, 0)
            EntityCursorMapper(dao, statement, dao.database, arrayOf("history_content"), 1) as PagingSource<Int, V>
        }
    }
}
