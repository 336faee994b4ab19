package ea

import favorites2.EntityCursorMapper
import data.paging.PagedArticleSource
import f5.RoomSql

internal class FavoriteSourceFactory(
    private val repository: FavoriteRepositoryImpl,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 pages from favoriteService; any other kind pages the favorites table.
        when (kind) {
            0 -> return PagedArticleSource(repository.favoriteService)
            else -> {
                val dao = repository.favoriteDao
                val stmt = RoomSql.acquire(1, "SELECT * FROM favorites WHERE is_deleted = ? ORDER BY created_at DESC")
                // Only rows with is_deleted equal to 0 are paged.
                stmt.bindLong(1, 0L)
                return EntityCursorMapper(dao, stmt, dao.database, arrayOf("favorites"), 0)
            }
        }
    }
}
