package app.pellavia.mobile.player

import android.os.Looper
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The player's view model as Koin builds it, against a server that hands out a playlist of two
// seasons and the stream script.
@RunWith(RobolectricTestRunner::class)
class StreamViewModelTest {
    private val server = MockWebServer()
    private var script = ""

    private val playlist = """{"data":{"dubbers":null,"id":7,"seasons":[
        {"id":2,"number":"2","episodes":[{"id":21,"number":"1","dubbers":[{"id":5}]}]},
        {"id":1,"number":"1","episodes":[{"id":12,"number":"2","dubbers":[{"id":5}]},{"id":11,"number":"1","dubbers":[{"id":5}]}]}
        ]},"message":"","success":true}"""

    private val media = MediaContent("7", "Show", "", "p", "5", "Dub", "1", "12", -9223372036854775807L, false)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/api/v3/contents/7/playlist" -> MockResponse().setBody(playlist)
                "/api/v3/contents/7/stream-engine" -> MockResponse().setBody(script)
                "/hls/" -> MockResponse().setBody("#EXTM3U\n#episode ${request.requestUrl!!.queryParameter("e")}")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            properties(properties + ("api_base_endpoint" to server.url("/").toString()))
            modules(AppModules.all())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun viewModel() = GlobalContext.get().get<StreamViewModel>()

    // The script asks the server for the episode's master manifest and hands it back.
    private fun serveManifestScript() {
        script = """
            function createApi() { return { retrieveContent: function (p) {
                var x = new XMLHttpRequest();
                x.open('GET', '${server.url("/hls/")}' + '?e=' + p.env);
                x.send();
                return Promise.resolve({ streams: [{ type: 'hls', masterManifest: x.responseText }] });
            } }; }
        """
    }

    @Test
    fun scriptFromServerGivesStreamUrl() {
        serveManifestScript()
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }

        assertEquals("content://app.pellavia.mobile.provider/manifests/masterManifest.m3u8", vm.urlFlow.value)
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "manifests/masterManifest.m3u8")
        assertEquals("#EXTM3U\n#episode jsengine", cached.readText())
    }

    // Only one test writes the manifest: FileProvider keeps the first cache folder it sees.
    private fun serveErrorScript() {
        script = "function createApi() { return { retrieveContent: function () { return { error: { code: 'blocked' } }; } }; }"
    }

    @Test
    fun nextAndPreviousCrossSeasonEnds() {
        serveErrorScript()
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }
        assertEquals("12", vm.selectedFlow.value!!.episodeId)
        assertEquals("11", vm.playerStateFlow.value.prevEpisode!!.episodeId)

        runBlocking { vm.playNextLambda() }
        assertEquals("21", vm.selectedFlow.value!!.episodeId)
        assertEquals(true, vm.playerStateFlow.value.isLast)
        assertEquals("12", vm.playerStateFlow.value.prevEpisode!!.episodeId)

        runBlocking { vm.playPreviousLambda() }
        assertEquals("12", vm.selectedFlow.value!!.episodeId)
        assertEquals("21", vm.playerStateFlow.value.nextEpisode!!.episodeId)
    }

    @Test
    fun positionIsSavedToHistory() {
        serveErrorScript()
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }
        vm.viewModelScope.launch { vm.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { vm.positionCheckLambda(70_000L, 1_500_000L) }
        val dao = GlobalContext.get().get<HistoryDao>()
        val deadline = System.currentTimeMillis() + 5000
        var saved = runBlocking { dao.findHistoryItemById("7") }
        while (saved == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            saved = runBlocking { dao.findHistoryItemById("7") }
        }
        assertEquals(70_000L, saved!!.currentPosition)
        assertEquals("12", saved.episode)
    }

    @Test
    fun scriptErrorGivesNotFoundStream() {
        serveErrorScript()
        val vm = viewModel()
        runBlocking { vm.mediaLoadLambda(false, media) }

        assertEquals("https://cdn.streams.example/video-not-found/manifest.m3u8", vm.urlFlow.value)
    }
}
