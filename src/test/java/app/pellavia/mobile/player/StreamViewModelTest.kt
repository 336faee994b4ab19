/*
 * Gets StreamViewModel from Koin, built with the app's modules, and checks how it turns a title
 * into a stream. The tests cover the cached manifest, episode stepping across seasons, the history
 * row written from a position report, subtitles on reload, and the fallback address when the
 * stream script reports an error. Each test starts its own server, either ApiServer or a
 * MockWebServer, and start rebuilds Koin against that server's address.
 */
package app.pellavia.mobile.player

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.di.properties
import app.pellavia.mobile.feat.player.model.MediaContent
import app.playback.StreamViewModel
import app.playback.mediaLoadLambda
import app.playback.playNextLambda
import app.playback.playPreviousLambda
import app.playback.positionCheckLambda
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import modules.AppModules
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

// The player's view model as Koin builds it, against the app's server: "Северная линия" (id 4)
// has seasons 1 (episodes 411, 412) and 2 (episode 421) and the dubber 1.
@RunWith(RobolectricTestRunner::class)
class StreamViewModelTest {
    /**
     * Nullable, so tearDown stops only what the test actually started.
     */
    private var server: ApiServer? = null
    private var mockServer: MockWebServer? = null

    /**
     * Title 4 at episode 412, the second of season 1 in the class note.
     */
    private val media = MediaContent("4", "Северная линия", "", "4", "1", "Оригинал", "41", "412", -9223372036854775807L, false)

    private fun start(baseUrl: String) {
        // Each test has its own cache folder, while FileProvider keeps the folder it saw first.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            properties(properties + ("api_base_endpoint" to baseUrl))
            modules(AppModules.all())
        }
    }

    private fun viewModel(): StreamViewModel {
        // The started ApiServer is kept for tearDown, and its address is handed to start.
        start(ApiServer(ApiServer.load()).start().also { server = it }.baseUrl)
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server?.stop()
        mockServer?.shutdown()
    }

    @Test
    fun scriptFromServerGivesStreamUrl() {
        val vm = viewModel()
        // The first argument is false on a first load; the reload test passes true.
        runBlocking { vm.mediaLoadLambda(false, media) }

        assertEquals("content://app.pellavia.mobile.provider/manifests/masterManifest.m3u8", vm.urlFlow.value)
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "manifests/masterManifest.m3u8")
        // The file's text is the failure message, so a mismatch prints the whole manifest. Its
        // last line must point at title 4 and episode 412.
        assertTrue(cached.readText(), cached.readText().endsWith("/streams/4/412/1/index.m3u8\n"))
    }

    @Test
    fun nextAndPreviousCrossSeasonEnds() {
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }
        assertEquals("412", vm.selectedFlow.value!!.episodeId)
        assertEquals("411", vm.playerStateFlow.value.prevEpisode!!.episodeId)

        // Next from 412, the last of season 1, crosses into 421, season 2's only episode and the
        // title's last.
        runBlocking { vm.playNextLambda() }
        assertEquals("421", vm.selectedFlow.value!!.episodeId)
        assertEquals(true, vm.playerStateFlow.value.isLast)
        assertEquals("412", vm.playerStateFlow.value.prevEpisode!!.episodeId)

        // Previous from 421 crosses back into season 1, and 421 becomes the next episode.
        runBlocking { vm.playPreviousLambda() }
        assertEquals("412", vm.selectedFlow.value!!.episodeId)
        assertEquals("421", vm.playerStateFlow.value.nextEpisode!!.episodeId)
    }

    @Test
    fun positionIsSavedToHistory() {
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }
        // Keeps a collector on uiState for the rest of the test. Idling the main looper lets the
        // launched coroutine start before the position is reported.
        vm.viewModelScope.launch { vm.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        // Reports 70 000 ms of a 1 500 000 ms run; the row must hold that position and episode
        // 412.
        runBlocking { vm.positionCheckLambda(70_000L, 1_500_000L) }
        val dao = GlobalContext.get().get<HistoryDao>()
        // The write is asynchronous, so the row is polled for up to 5 s, idling the main looper
        // each round.
        val deadline = System.currentTimeMillis() + 5000
        var saved = runBlocking { dao.findHistoryItemById("4") }
        while (saved == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            saved = runBlocking { dao.findHistoryItemById("4") }
        }
        assertEquals(70_000L, saved!!.currentPosition)
        assertEquals("412", saved.episode)
    }

    @Test
    fun reloadingAnotherTitleDropsTheEarlierSubtitles() {
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, MediaContent("1", "Тихая гавань", "", "1", "1", "Оригинал", null, null, -9223372036854775807L, false)) }
        assertEquals(2, vm.subtitlesFlow.value.size)

        // Reloading with true for title 3, which has no subtitles, must leave an empty list rather
        // than title 1's two.
        runBlocking { vm.mediaLoadLambda(true, MediaContent("3", "Бабушкин пирог", "", "3", "1", "Оригинал", null, null, -9223372036854775807L, false)) }
        assertEquals(emptyList<Any>(), vm.subtitlesFlow.value)
    }

    // The app's server hands out only a working script, so a failing one comes from a server of
    // this test's own.
    @Test
    fun scriptErrorGivesNotFoundStream() {
        // Title 7 has one season whose episodes are listed as 12 then 11, each with dubber 5.
        val playlist = """{"data":{"dubbers":null,"id":7,"seasons":[
            {"id":1,"number":"1","episodes":[{"id":12,"number":"2","dubbers":[{"id":5}]},{"id":11,"number":"1","dubbers":[{"id":5}]}]}
            ]},"message":"","success":true}"""
        // The script's retrieveContent returns only an error object.
        val script = "function createApi() { return { retrieveContent: function () { return { error: { code: 'blocked' } }; } }; }"
        val mock = MockWebServer().also { mockServer = it }
        mock.dispatcher = object : Dispatcher() {
            // Only title 7's playlist and stream-engine paths answer; every other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/api/v3/contents/7/playlist" -> MockResponse().setBody(playlist)
                "/api/v3/contents/7/stream-engine" -> MockResponse().setBody(script)
                else -> MockResponse().setResponseCode(404)
            }
        }
        mock.start()
        start(mock.url("/").toString())
        val vm = GlobalContext.get().get<StreamViewModel>()
        // Asks for episode 12 with dubber 5, a pair the playlist lists.
        runBlocking { vm.mediaLoadLambda(false, MediaContent("7", "Show", "", "p", "5", "Dub", "1", "12", -9223372036854775807L, false)) }

        // The script's error turns into this fixed not-found manifest address.
        assertEquals("https://cdn.streams.example/video-not-found/manifest.m3u8", vm.urlFlow.value)
    }
}
