package app.pellavia.mobile.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.detail.state.ActionWrapper
import app.detail.state.ComponentSelected
import app.detail.state.ContentConfigEvent
import app.detail.state.EpisodeComponent
import app.detail.state.InputModel
import app.detail.state.MenuClickEvent
import app.detail.state.ShowComponent
import app.detail.state.TrailerComponent
import app.pellavia.mobile.di.properties
import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.DetailsRootOutput
import app.watch.ui.ActionReference
import app.watch.ui.DetailsScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import modules.AppModules
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme

// The root creates the detail through Koin with (InputModel, output, componentContext).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class DetailsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path?.substringBefore('?')) {
                "/api/v3/contents/42" -> MockResponse().setBody(DETAIL)
                "/api/v3/contents/42/playlist" -> MockResponse().setBody(PLAYLIST)
                "/api/v3/contents/42/similar" -> MockResponse().setBody(SIMILAR)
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

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun screenshot(root: DetailsRoot, name: String) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    DetailsScreen(root)
                }
            }
        }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File(dir, "$name.png").absolutePath)
    }

    @Test
    fun detailLoadsAndPlaylistEndsInPlay() {
        val koin = GlobalContext.get()
        val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        val outputs = mutableListOf<Any>()
        val root = koin.get<DetailsRoot> { parametersOf(InputModel("42", null, null), { it: Any -> outputs += it }, context) }

        val detail = (root.childStack.value.active.instance as ComponentSelected).component
        waitFor { detail.store.state.contentDetail?.similarContents?.isNotEmpty() == true }
        val content = detail.store.state.contentDetail!!
        assertEquals("Название", content.title.title)
        assertEquals("Похожий", content.similarContents.single().title)
        assertEquals(1, detail.store.state.playlist!!.seasons.size)
        screenshot(root, "detail")

        // Menu and back leave the detail for the root.
        ActionReference(detail, 3)()
        ActionReference(detail, 9)()
        assertEquals("42", (outputs[0] as MenuClickEvent).item.id)
        assertEquals(DetailsRootOutput.Back, outputs[1])

        // Watch opens the playlist: season, episode, then dubber ends in play.
        ActionReference(detail, 1)()
        val playlist = (root.childStack.value.active.instance as ActionWrapper).component
        val seasons = (playlist.childStack.value.active.instance as TrailerComponent).component
        seasons.onSeasonClick(content.playlist!!.seasons.single())
        val episodes = (playlist.childStack.value.active.instance as EpisodeComponent).component
        waitFor { detail.store.state.playlist != null }
        episodes.onEpisodeClick(content.playlist!!.seasons.single().episodes[1])
        screenshot(root, "detail-playlist")
        val dubbers = (playlist.childStack.value.active.instance as ShowComponent).component
        dubbers.onPritatorClick(content.playlist!!.seasons.single().episodes[1].dubbers.single())
        waitFor { outputs.size > 2 }
        val play = outputs[2] as ContentConfigEvent
        assertEquals("42", play.content.id)
        assertEquals("7", play.config.pritatorId)
        assertEquals("102", play.config.episodeId)
        assertEquals("10", play.config.seasonId)
        assertTrue(server.requestCount >= 3)
    }

    companion object {
        const val DETAIL = """{"data":{"actors":[{"id":1,"name":"Актёр"}],"composers":[],"countries":[{"id":3,"name":"Франция"}],
            "designers":[],"detail":{"ageLimit":16,"description":"Описание фильма.","duration":90,
            "poster":{"medium":"m.jpg","mediumThumbnail":null,"original":"o.jpg"},"releaseYear":2020,"slogan":null,
            "trailers":["https://www.youtube.com/watch?v=abcdefgh"],"title":{"original":"Title","translated":"Название"}},
            "directors":[{"id":2,"name":"Режиссёр"}],"editors":[],"genres":[{"id":7,"name":"Драма"}],"id":42,"isFavorite":false,
            "operators":[],"producers":[],"rating":{"imdb":{"id":"tt1","rating":"7.5"}},"type":"serial","writers":[]},
            "message":"","success":true}"""
        const val PLAYLIST = """{"data":{"dubbers":null,"id":5,"seasons":[{"id":10,"number":"1","title":"Сезон 1","episodes":[
            {"dubbers":[{"id":7}],"id":101,"number":"1","title":"Пилот"},
            {"dubbers":[{"id":7}],"id":102,"number":"2","title":"Вторая"}]}]},"message":"","success":true}"""
        const val SIMILAR = """{"data":{"result":[{"countries":[],"genres":[],"id":43,
            "poster":{"medium":"s.jpg","mediumThumbnail":null,"original":"s.jpg"},"rating":{},
            "title":{"original":"Similar","translated":"Похожий"},"releaseYear":2019}],
            "pagination":{"currentPage":1,"hasNextPage":false}},"message":"","success":true}"""
    }
}
