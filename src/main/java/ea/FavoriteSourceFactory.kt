package ea

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import app.pellavia.mobile.data.favorite.db.FavoriteDao_Impl
import favorites2.EntityCursorMapper
import data.paging.PagedArticleSource

/**
 * Kind 0 pages FavoriteItem from the account, any other kind pages FavoriteEntity rows; [V] is
 * the item type of the kind asked for.
 */
internal class FavoriteSourceFactory<V : Any>(
    private val repository: FavoriteRepositoryImpl,
    private val kind: Int
) : () -> PagingSource<Int, V> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Int, V> {
        // Kind 0 pages from favoriteService; any other kind pages the favorites table.
        when (kind) {
            0 -> return PagedArticleSource(repository.favoriteService) as PagingSource<Int, V>
            else -> {
                val dao = repository.favoriteDao as FavoriteDao_Impl
                val stmt = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE is_deleted = ? ORDER BY created_at DESC", 1)
                // Only rows with is_deleted equal to 0 are paged.
                stmt.bindLong(1, 0L)
                return EntityCursorMapper(dao, stmt, dao.database, arrayOf("favorites"), 0) as PagingSource<Int, V>
            }
        }
    }
}
