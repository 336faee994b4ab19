package app.pellavia.mobile.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.home.ContinueWatchAction
import app.home.FilterAction
import app.home.HomeEvents
import app.home.ItemIdAction
import app.pellavia.mobile.di.properties
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import ld.HomeScreen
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

// The root creates the home through Koin with (componentContext, output); the home reads the
// featured slides and the home rows from the content API.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class HomeTest {
    private val server = MockWebServer()

    private fun content(id: Int, title: String) =
        """{"countries":[{"id":3,"name":"Франция"}],"genres":[{"id":7,"name":"Драма"}],"id":$id,
        "poster":{"medium":"m$id.jpg","mediumThumbnail":null,"original":"o$id.jpg"},
        "rating":{"imdb":{"id":"tt$id","rating":"7.$id"}},"title":{"original":"T$id","translated":"$title"},
        "releaseYear":2020}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/v3/app/home-contents" -> MockResponse().setBody(
                    """{"data":[
                    {"filters":{"typeId":1,"genreIds":[7]},"list":[${content(1, "Первый")},${content(2, "Второй")}],"title":"Новые фильмы"},
                    {"filters":{"typeId":2},"list":[${content(3, "Третий")}],"title":"Сериалы"}
                    ],"message":"","success":true}"""
                )
                "/api/v3/contents/featured" -> MockResponse().setBody(
                    """{"data":[{"id":9,"content":${content(9, "Главный")},"delayTime":"5"}],"message":"","success":true}"""
                )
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

    @Test
    fun homeShowsFeaturedAndRowsFromTheApi() {
        val koin = GlobalContext.get()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val outputs = mutableListOf<Any>()
        val home = koin.get<HomeEvents> { parametersOf(DefaultComponentContext(lifecycle), { it: Any -> outputs += it }) }

        val deadline = System.currentTimeMillis() + 10000
        while ((home.state.value.homeContent.isEmpty() || home.state.value.featured.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val model = home.state.value
        assertEquals(listOf("Новые фильмы", "Сериалы"), model.homeContent.map { it.title })
        assertEquals("Главный", model.featured.single().item.title)
        assertTrue(!model.isLoading && !model.isError)

        home.onVideoItemClicked(model.featured.single().item)
        home.onMoreContentClicked(model.homeContent[0].title, model.homeContent[0].filter)
        home.onContinueWatchClicked()
        assertEquals("9", (outputs[0] as ItemIdAction).itemId)
        assertEquals(listOf("1"), (outputs[1] as FilterAction).filterRequest.contentTypes)
        assertEquals(ContinueWatchAction, outputs[2])

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    HomeScreen(home)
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
        File(dir, "home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
