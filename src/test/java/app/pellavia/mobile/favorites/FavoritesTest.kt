/*
 * Checks the favourites path through the Koin graph that the application starts: adding through
 * FavoriteRemover, soft-deleting through FavoriteDeleter, and the sync queue entry that the
 * deletion leaves. The test reads FavoriteRepositoryImpl's DAO directly, so it depends on
 * FavoriteRepository being bound to that class.
 */
package app.pellavia.mobile.favorites

import app.engine.favorites.FavoriteItem
import app.paging.events.IdleState
import app.paging.events.RemoveEvent
import ea.FavoriteRepositoryImpl
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorites.FavoriteRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repository.SyncRepository

// MainApplication starts Koin with the app's modules; the favorites come from that graph.
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun addsListsAndRemovesFavorite() = runBlocking {
        val koin = GlobalContext.get()
        // The cast fails the test if the graph binds another implementation, and it gives access
        // to favoriteDao.
        val repository = koin.get<FavoriteRepository>() as FavoriteRepositoryImpl

        // Despite its name, removeFavorite is the call that puts id 42 in the list, as the next
        // assertion checks.
        koin.get<FavoriteRemover>().removeFavorite(FavoriteItem("42", "Title", "poster.jpg", "Country"))
        // Rows flagged isDeleted stay in the table, so they are filtered out before the
        // comparison.
        val listed = repository.favoriteDao.flowOnAllFavorite().first().filterNot { it.isDeleted }
        assertEquals(listOf("42"), listed.map { it.id })

        koin.get<FavoriteDeleter>().removeFavoriteById("42")
        // Deletion flags the row rather than dropping it: observeFavorite still returns it, with
        // isDeleted set.
        assertTrue(repository.observeFavorite("42").first()!!.isDeleted)
        assertTrue(repository.favoriteDao.flowOnAllFavorite().first().none { !it.isDeleted })
        // The removal waits in the queue for the account.
        val queued = koin.get<SyncRepository>().getSyncItems(IdleState.instance)
        assertEquals(listOf(RemoveEvent.instance), queued.map { it.action })
    }
}
