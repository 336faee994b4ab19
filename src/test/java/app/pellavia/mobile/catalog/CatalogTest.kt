package app.pellavia.mobile.catalog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.catalog.component.CatalogRoot
import app.catalog.component.SearchClicked
import app.catalog.ui.CatalogScreen
import app.filter.model.CategorySelector
import app.pellavia.mobile.di.properties
import app.search6.CategoryValue
import app.search6.RemoveTypeEffect
import app.search6.ToggleItemIntent
import catalog.ContentIdItem
import catalog.FilterItem
import catalog.InactiveFilterItem
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import filter.ContentTypeFilter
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
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

// The root creates the catalogue through Koin with (componentContext, output).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class CatalogTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    // Films unless the request asks for series (type 2); one page only, as the list ends on an
    // empty page.
    private fun page(series: Boolean, number: Int): String {
        val titles = if (number > 1) emptyList() else if (series) listOf("Сериал один", "Сериал два") else listOf("Фильм один", "Фильм два", "Фильм три", "Фильм четыре")
        val items = titles.mapIndexed { index, title ->
            """{"countries":[{"id":3,"name":"Франция"}],"genres":[{"id":7,"name":"Драма"}],"id":${if (series) 100 + index else 40 + index},
            "poster":{"medium":"m.jpg","mediumThumbnail":null,"original":"o.jpg"},"rating":{"imdb":{"id":"tt1","rating":"7.5"}},
            "title":{"original":"T","translated":"$title"},"releaseYear":2020}"""
        }
        return """{"data":{"result":[${items.joinToString(",")}],"pagination":{"currentPage":1,"hasNextPage":false}},"message":"","success":true}"""
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                paths += path
                return if (path.startsWith("/api/v3/contents")) {
                    MockResponse().setBody(page(series = path.contains("typeIds%5B%5D=2"), number = Regex("page=(\\d+)").find(path)!!.groupValues[1].toInt()))
                } else {
                    MockResponse().setResponseCode(404)
                }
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

    private fun idle(until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (!until() && System.currentTimeMillis() < deadline)
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
    }

    private fun shot(activity: ComponentActivity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun catalogueShowsAPageAndTheFilterApplied() {
        val koin = GlobalContext.get()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val outputs = mutableListOf<Any>()
        val root = koin.get<CatalogRoot> { parametersOf(DefaultComponentContext(lifecycle), { it: Any -> outputs += it }) }
        val main = root.stack.value.active.instance.component
        assertTrue(root.dialog.value.child?.instance is InactiveFilterItem)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.background) { CatalogScreen(root) }
            }
        }
        idle { paths.any { it.startsWith("/api/v3/contents") } }
        assertTrue(paths.first { it.startsWith("/api/v3/contents") }.contains("page=1"))
        shot(activity, "catalog-0-page")

        // The filter button opens the sheet on the filter list.
        main.onFilterClick()
        idle()
        val navigator = (root.dialog.value.child!!.instance as FilterItem).component
        shot(activity, "catalog-1-filter")

        // Type: series only, applied from its choices.
        navigator.catalogStore.accept(CategoryValue("Тип", ContentTypeFilter.instance))
        idle { navigator.state.value.filterState.filterScreen is CategorySelector }
        val selector = navigator.state.value.filterState.filterScreen as CategorySelector
        val series = selector.items.single { (it as filter.FilterItem).value == "2" } as filter.FilterItem
        navigator.catalogStore.accept(ToggleItemIntent(series, ContentTypeFilter.instance, selector.isSingleSelect))
        idle()
        shot(activity, "catalog-2-choices")
        navigator.catalogStore.accept(RemoveTypeEffect(ContentTypeFilter.instance))
        idle { paths.any { it.contains("typeIds%5B%5D=2") } }
        assertEquals(listOf("2"), navigator.state.value.filterState.filterRequest.contentTypes)
        assertEquals(1, navigator.state.value.filterState.filtersCount)
        assertTrue(paths.any { it.contains("typeIds%5B%5D=2") })
        shot(activity, "catalog-3-applied")

        // Back on the filter list closes the sheet; the list shows the series.
        navigator.onBackPressed()
        idle()
        assertTrue(root.dialog.value.child?.instance is InactiveFilterItem)
        shot(activity, "catalog-4-series")

        assertEquals(listOf("2"), main.currentItem!!.contentTypes)
        main.onContentClick(app.catalog.model.VideoListItem(100, "Сериал один", "7.5", "m.jpg", null, null, null, null, kotlinx.collections.immutable.persistentListOf(), kotlinx.collections.immutable.persistentListOf()))
        main.onSearchClick()
        assertEquals("100", (outputs[0] as ContentIdItem).contentId)
        assertEquals(SearchClicked, outputs[1])
    }
}
