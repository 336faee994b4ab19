package app.history.sync2

import favorites2.EntityCursorMapper
import androidx.paging.PagingSource
import f5.RoomSql
import app.paging.RemotePagingSource

/**
 * Lambda для создания PagingSource
 */
class HistoryQueryFactoryLambda(
    private val manager: HistorySyncManager,
    private val maxRemoteItems: Int
) : () -> PagingSource<*, *> {

    /**
     * Zero pages from the remote service; any other value, even negative, pages local rows.
     */
    override fun invoke(): PagingSource<*, *> = when (maxRemoteItems) {
        0 -> RemotePagingSource(manager.historyService)
        else -> {
            val dao = manager.historyDao
            val statement = RoomSql.acquireQuery(
                1,
                "SELECT * FROM history_content WHERE is_deleted = ? ORDER BY updatedAt DESC"
            )
            // Binding 0 to is_deleted returns only undeleted rows, newest updatedAt first.
            statement.bindLong(1, 0)
            EntityCursorMapper(dao, statement, dao.database, arrayOf("history_content"), 1)
        }
    }
}
