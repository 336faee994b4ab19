/*
 * Starts ApiServer with its loaded data and boots Koin with the app's own modules pointed at the
 * server's address. The tests then exercise the repositories Koin hands out: catalogue paging and
 * filters, word search, token refresh after the server's clock jumps, and error results when data
 * is missing or the server is gone. Every test calls start first, which also assigns the server
 * field that tearDown stops.
 */
package app.pellavia.mobile.network

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.auth.flow.AccountRepository
import app.auth2.AuthRepository
import app.content.ContentRepository
import app.pellavia.mobile.di.properties
import app.prefs.PrefKeys
import app.search.model.SearchHistoryRepository
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import modules.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.StoredSettings
import stubs.server.ApiServer

// The app's repositories, created by Koin as the app creates them, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    private lateinit var server: ApiServer

    private fun start(data: JsonObject = ApiServer.load()): Koin {
        server = ApiServer(data).start()
        // Drops any context already running, since startKoin refuses to run beside one.
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Adding the pair replaces any api_base_endpoint already in properties, so every
            // client Koin builds talks to this server.
            properties(properties + ("api_base_endpoint" to server.baseUrl))
            modules(AppModules.all())
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Fixes every search argument except types, genres and limit: four empty filters, sort "date",
     * null and page 1. The cast to Success makes any error response fail the test with a
     * ClassCastException.
     */
    private suspend fun ContentRepository.page(types: List<String> = emptyList(), genres: List<String> = emptyList(), limit: Int = 20) =
        (search(types, genres, emptyList(), emptyList(), emptyList(), emptyList(), "date", null, 1, limit) as NetworkResponse.Success).body.data

    @Test
    fun catalogueIsPagedSortedAndFiltered() = runBlocking {
        val repository = start().get<ContentRepository>()
        val first = repository.page(limit = 4)
        // Sorted by date, the first page of four is 9, 5, 2, 8, and more pages follow.
        assertEquals(listOf(9L, 5L, 2L, 8L), first.list.map { it.id })
        assertTrue(first.paging.hasNextPage)
        // Type 2 and genre 5 together leave only title 4, so the two filters combine.
        assertEquals(listOf(4L), repository.page(types = listOf("2"), genres = listOf("5")).list.map { it.id })
    }

    @Test
    fun searchFindsTitlesByWords() = runBlocking {
        val found = start().get<SearchHistoryRepository>().observeSearchResults("дорога").first()
        assertEquals(listOf(8), found.map { it.id })
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val koin = start()
        assertTrue(koin.get<AuthRepository>().registerDevice("google-code:anna@example.com").isSuccess)
        val token = StoredSettings.getStoredString()
        // Moves the server's clock two hours ahead (2 × 3 600 000 ms), so the token just issued
        // counts as expired on the next call.
        val later = System.currentTimeMillis() + 2 * 3_600_000L
        server.clock = { later }

        koin.get<AccountRepository>().refresh()
        // The stored name shows the call went through after the refresh, and the changed stored
        // token shows the refresh happened.
        assertEquals("Анна", koin.get<DataStore<Preferences>>().data.first()[PrefKeys.accountNameKey])
        assertNotEquals(token, StoredSettings.getStoredString())
    }

    @Test
    fun serverFaultAndServerDownAreErrorResults() = runBlocking {
        // Minus on the loaded JsonObject gives a map without "contents", which is rewrapped as a
        // JsonObject. With that data gone, the feed call gets a 500.
        val repository = start(JsonObject(ApiServer.load() - "contents")).get<ContentRepository>()
        assertEquals(500, (repository.fetchFeed() as NetworkResponse.ServerError).code)
        server.stop()
        // Once the server stops, nothing listens on its address, so the same repository gets a
        // NetworkError instead of an HTTP status.
        assertTrue(repository.fetchFeed() is NetworkResponse.NetworkError)
    }
}
