/*
 * Checks that data written through the app's Koin graph is still there after a simulated restart:
 * favorites, history, recent searches, the sync queues, the access token, the install id and the
 * FCM token. restart closes the Room database, clears its static instance field by reflection and
 * starts Koin again with the same modules, so the next graph opens the database file anew. The
 * test writes through one graph, restarts and reads through the next. It then signs in and
 * restarts once more to check the preferences and the proto DataStore file.
 */
package app.pellavia.mobile.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.auth.flow.AccountRepository
import app.auth2.AuthRepository
import app.engine.favorites.FavoriteItem
import app.history.sync.HistoryEntrySyncer
import app.history.sync2.HistorySyncManager
import app.paging.events.AppendEvent
import app.paging.events.IdleState
import app.paging.events.LoadingState
import app.pellavia.mobile.data.db.AppDataBase
import app.pellavia.mobile.datastore.TokenStore
import app.pellavia.mobile.datastore.TokenStoreSerializer
import app.pellavia.mobile.di.properties
import app.prefs.PrefKeys
import app.search.model.CategoryFilm
import app.search.model.SearchHistoryRepository
import app.search.model.SearchItem
import favorite.FavoriteRemover
import favorites.FavoriteRepository
import history.HistoryItem
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.HistoryRepository
import repository.SyncRepository

// MainApplication starts Koin with the app's modules; the repositories come from that graph.
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    // The app started again on a new instance of the same database file.
    private fun restart(): Koin {
        // The open database is closed before the static instance field is set to null, so the next
        // graph holds no reference to the closed object.
        GlobalContext.get().get<AppDataBase>().close()
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Rebuilt from the same properties and module list, the new graph hands out
            // repositories that read the files the earlier graph wrote.
            properties(properties)
            modules(AppModules.all())
        }.koin
    }

    @Test
    fun historySearchQueueAndTokensAreKeptAcrossRestart() = runBlocking {
        var koin = GlobalContext.get()
        // removeFavorite on a title that was never added still stores id 42 and queues one sync
        // entry for it; both show up after the restart.
        koin.get<FavoriteRemover>().removeFavorite(FavoriteItem("42", "Film", "poster.jpg", "Country"))
        val entry = HistoryItem("7", "Serial", false, "p.jpg", 3_600L, "pl", 100L, "dub", "1", "2", "2", "1", null, false, "Dub")
        koin.get<HistoryEntrySyncer>().syncEntry(entry)
        // The same entry is saved twice, at position 100 and then 250. After the restart, one
        // history row holds 250 and the history queue holds one change.
        koin.get<HistoryEntrySyncer>().syncEntry(entry.copy(currentPosition = 250L))
        for (i in 1..11) {
            koin.get<SearchHistoryRepository>().addSearchEntry(SearchItem(null, null, "$i", "", null, "Title $i", null, CategoryFilm))
            // The 2 ms pause keeps the adds apart in order. The list read back is ids 11 down to
            // 2, newest first, so ten entries are kept and the oldest, id 1, is gone.
            delay(2)
        }

        koin = restart()
        assertEquals(listOf("42"), koin.get<FavoriteRepository>().observeFavorites().first().map { it.id })
        // Logged out, the history is read from the device.
        assertEquals(250L, (koin.get<HistoryRepository>() as HistorySyncManager).getHistoryItem("7")!!.currentPosition)
        assertEquals((11 downTo 2).map { "$it" }, koin.get<SearchHistoryRepository>().observeSearchHistory().first().map { it.id })

        // One queued change per title; the second save of the history entry replaced the first.
        val queue = koin.get<SyncRepository>()
        // IdleState selects the favorite queue and LoadingState the history queue, as the expected
        // contents below show.
        val favoriteQueue = queue.getSyncItems(IdleState.instance)
        val historyQueue = queue.getSyncItems(LoadingState.instance)
        assertEquals(listOf("42" to AppendEvent.instance), favoriteQueue.map { it.contentId to it.action })
        assertEquals(listOf("7" to AppendEvent.instance), historyQueue.map { it.contentId to it.action })
        // Each item is deleted by its syncId and its queue kind, and both queues are then checked
        // as empty together.
        queue.deleteSyncItem(favoriteQueue.single().syncId, IdleState.instance)
        queue.deleteSyncItem(historyQueue.single().syncId, LoadingState.instance)
        assertTrue(queue.getSyncItems(IdleState.instance).isEmpty() && queue.getSyncItems(LoadingState.instance).isEmpty())

        // Signed in only now: once signed in, the history is read from the account.
        koin.get<AuthRepository>().saveId("access-1")
        // This value must come back unchanged from ensureInstallId after the restart, so the id is
        // stored rather than made again for each graph.
        val installId = koin.get<AuthRepository>().ensureInstallId()
        // The FCM token is written through the DataStore named tokenDatastore. After the restart
        // it is read straight from datastore/token_store.pb with TokenStoreSerializer, not through
        // Koin.
        koin.get<DataStore<TokenStore>>(named("tokenDatastore")).updateData { it.toBuilder().setFcmToken("fcm-1").build() }
        koin = restart()

        // The token saved by saveId is read back under PrefKeys.accessTokenKey, and isLoggedIn
        // must then report true.
        assertEquals("access-1", koin.get<DataStore<Preferences>>().data.first()[PrefKeys.accessTokenKey])
        assertTrue(koin.get<AccountRepository>().isLoggedIn().first())
        assertEquals(installId, koin.get<AuthRepository>().ensureInstallId())
        val tokenFile = File(RuntimeEnvironment.getApplication().filesDir, "datastore/token_store.pb")
        assertEquals("fcm-1", tokenFile.inputStream().use { TokenStoreSerializer.readFrom(it) }.fcmToken)
    }
}
