/*
 * Opens the app's Room database directly on the file hdmobile-db and checks the favorites DAO in
 * two ways. A soft-deleted row survives closing and reopening, and a paged query over favorites
 * skips deleted rows and returns the newest first. open builds a new database object on each call,
 * so a second object reads what the first wrote to the file.
 */
package app.pellavia.mobile.data.db

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import favorites2.EntityCursorMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the storage needs no Koin graph, and MainApplication starts Koin once per
// process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseTest {

    /**
     * fallbackToDestructiveMigration lets Room drop and recreate the tables when the stored schema
     * version has no migration path, instead of failing the build.
     */
    private fun open(): AppDataBase =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java, "hdmobile-db")
            .fallbackToDestructiveMigration()
            .build()

    @Test
    fun favoriteIsKeptAcrossReopen() = runBlocking {
        val first = open()
        val dao = first.favoriteDao()
        val favorite = FavoriteEntity(
            id = "42",
            title = "Film",
            poster = "https://img.example/42.jpg",
            country = "Country",
            createdAt = 1_000L,
            updatedAt = 1_000L,
        )
        dao.insertOrUpdate(favorite)
        assertEquals(favorite, dao.findFavoriteItemById("42"))

        // Removing a favorite marks the row, as the repository does until the account knows.
        dao.updateFavoriteItem(favorite.copy(isDeleted = true, updatedAt = 2_000L))
        assertTrue(dao.findFavoriteItemById("42")!!.isDeleted)
        // Closing before reopening makes the second object read the row from the file.
        first.close()

        val second = open()
        val kept = second.favoriteDao().findFavoriteItemById("42")
        assertNotNull(kept)
        assertTrue(kept!!.isDeleted)
        assertEquals("Film", kept.title)
        assertEquals(2_000L, kept.updatedAt)
        // flowOnAllFavorite still lists id 42 even though isDeleted is true, so that query does
        // not filter deleted rows.
        assertEquals(listOf("42"), second.favoriteDao().flowOnAllFavorite().first().map { it.id })
        assertFalse(second.favoriteDao().getAllFavorite().isNullOrEmpty())
        second.close()
    }

    @Test
    fun favoritesArePagedNewestFirstWithoutRemovedOnes() = runBlocking {
        val db = open()
        val dao = db.favoriteDao()
        for (i in 1..4) {
            dao.insertFavoriteItem(FavoriteEntity(id = "$i", title = "Film $i", poster = "", country = "", createdAt = i * 1_000L, updatedAt = 0L))
        }
        // Marking id 3 deleted leaves 4, 2 and 1 for the paged query, ordered by created_at 4000,
        // 2000 and 1000.
        dao.updateFavoriteItem(dao.findFavoriteItemById("3")!!.copy(isDeleted = true))

        // The query has one argument, bound to 0, so only rows with is_deleted = 0 are read.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE is_deleted = ? ORDER BY created_at DESC", 1)
        statement.bindLong(1, 0L)
        // EntityCursorMapper serves the statement as a PagingSource. As the checks below show, its
        // keys are row offsets.
        val source = EntityCursorMapper(null, statement, db, arrayOf("favorites"), 0)
        // A Refresh with key null and load size 2 reads the first two rows, ids 4 and 2, and sets
        // nextKey to 2, the offset of the next row.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page<*, *>
        assertEquals(listOf("4", "2"), page.data.map { (it as FavoriteEntity).id })
        assertEquals(2, page.nextKey)
        // An Append from key 2 asks for two rows, but only id 1 is left, so the page has one item
        // and nextKey is null, which ends paging.
        val rest = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page<*, *>
        assertEquals(listOf("1"), rest.data.map { (it as FavoriteEntity).id })
        assertEquals(null, rest.nextKey)
        db.close()
    }
}
