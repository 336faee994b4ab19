package app.pellavia.mobile.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.content.component.ContentComponent
import app.content.component.ContentItem
import app.content.component.OutputEvent
import app.content.ui.ContentListScreen
import app.pellavia.mobile.di.properties
import app.search5.FilterContentRequest
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.Duration
import java.util.concurrent.TimeUnit
import modules.AppModules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

// The root creates the content list through Koin with (request, output, componentContext).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ContentListTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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
    fun filterListShowsItsPageAndHandsOnClicks() {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"result":[{"countries":[{"id":3,"name":"Франция"}],"genres":[{"id":7,"name":"Драма"}],
                "id":42,"poster":{"medium":"m.jpg","mediumThumbnail":null,"original":"o.jpg"},
                "rating":{"imdb":{"id":"tt1","rating":"7.5"}},"title":{"original":"Title","translated":"Название"},
                "releaseYear":2020}],"pagination":{"currentPage":1,"hasNextPage":false}},"message":"","success":true}"""
            )
        )
        val lifecycle = LifecycleRegistry().apply { resume() }
        val outputs = mutableListOf<Any?>()
        val request = FilterContentRequest("Новинки", FilterRequest(contentTypes = listOf("1")))
        val component = GlobalContext.get().get<ContentComponent> {
            parametersOf(request, { it: Any? -> outputs += it }, DefaultComponentContext(lifecycle))
        }
        assertEquals("Новинки", component.model.title)

        // The pages are read the way the screen's grid reads them.
        val presenter = object : PagingDataPresenter<VideoListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<VideoListItem>) {}
        }
        val job = CoroutineScope(Dispatchers.Main).launch { component.pagingFlow.collectLatest { presenter.collectFrom(it) } }
        val deadline = System.currentTimeMillis() + 10000
        while (presenter.snapshot().items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val recorded = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertTrue(recorded.path!!.startsWith("/api/v3/contents?typeIds%5B%5D=1"))
        assertEquals(listOf("Название"), presenter.snapshot().items.map { it.title })
        job.cancel()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { Surface(color = MaterialTheme.colors.background) { ContentListScreen(component) } }
        }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "content-list.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        app.content.ui.ContentClickHandler(component)(
            VideoListItem(42, "Название", "7.5", "m.jpg", null, null, null, null,
                kotlinx.collections.immutable.persistentListOf(), kotlinx.collections.immutable.persistentListOf())
        )
        component.output(OutputEvent)
        assertEquals(42L, (outputs[0] as ContentItem).content.id)
        assertEquals(OutputEvent, outputs[1])
    }
}
