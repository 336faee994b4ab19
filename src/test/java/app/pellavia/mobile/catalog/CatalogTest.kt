package app.pellavia.mobile.catalog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.action.BannerAction
import app.action.CategoryAction
import app.action.ProductAction
import app.catalog.model.VideoListItem
import app.catalog.ui.ViewModelActionLambda
import app.filter.model.CategorySelector
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import app.search6.CategoryValue
import app.search6.RatingRangeIntent
import app.search6.RemoveTypeEffect
import app.search6.SelectTypeIntent
import app.search6.ToggleItemIntent
import app.ui.scaffold.NavigationClickRef
import catalog.FilterItem
import catalog.component.CatalogNavigator
import filter.FilterType
import filter.GenreFilter
import filter.RatingFilter
import filter.YearFilter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServer

/** The catalogue tab from the app's start, against the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class CatalogTest {
    companion object {
        private lateinit var server: ApiServer

        // The stand-in's ten titles and fifteen more films of 2000, so the catalogue has two pages.
        // Started before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = ApiServer.load()
            val contents = data["contents"]!!.jsonArray
            val more = (101..115).map { id ->
                JsonObject(contents[0].jsonObject + mapOf("id" to JsonPrimitive(id), "releaseYear" to JsonPrimitive(2000), "releaseDate" to JsonPrimitive("2000-06-01")))
            }
            server = ApiServer(JsonObject(data + ("contents" to JsonArray(contents + more)))).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("api_base_endpoint")
        }
    }

    private lateinit var activity: ActivityController<MainActivity>

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /** Reads the pages of [flow] the way the screen's grid does: reading an index asks for the pages near it. */
    private class Grid(flow: Flow<PagingData<VideoListItem>>) {
        val presenter = object : PagingDataPresenter<VideoListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<VideoListItem>) {}
        }
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { presenter.collectFrom(it) } }
        val ids get() = presenter.snapshot().map { it?.id?.toInt() }
    }

    private fun shot(name: String) {
        val view = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Chooses the entries of one filter by their values and applies them, as the sheet's rows and button do. */
    private fun choose(navigator: CatalogNavigator, type: FilterType, vararg values: String) {
        navigator.catalogStore.accept(CategoryValue("", type))
        idle { (navigator.state.value.filterState.filterScreen as? CategorySelector)?.type == type }
        val selector = navigator.state.value.filterState.filterScreen as CategorySelector
        for (value in values) {
            val item = selector.items.single { (it as filter.FilterItem).value == value } as filter.FilterItem
            navigator.catalogStore.accept(ToggleItemIntent(item, type, selector.isSingleSelect))
        }
        navigator.catalogStore.accept(RemoveTypeEffect(type))
    }

    @Test
    fun catalogueTabPagesFiltersAndClears() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = activity.get().supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot
        // The bottom bar's catalogue tab.
        NavigationClickRef(root, 0)()
        idle { root.childStack.value.active.instance is ProductAction }
        // With the filter sheet hidden, back leaves the tab.
        activity.get().onBackPressedDispatcher.onBackPressed()
        idle { root.childStack.value.active.instance !is ProductAction }
        assertTrue(root.childStack.value.active.instance !is ProductAction)
        NavigationClickRef(root, 0)()
        idle { root.childStack.value.active.instance is ProductAction }
        val catalog = (root.childStack.value.active.instance as ProductAction).component
        val main = catalog.stack.value.active.instance.component
        val grid = Grid(main.pagingData)
        // Freshest first (release year, then the date added); 20 a page.
        val firstPage = listOf(9, 5, 2, 10, 4, 6, 1, 8) + (101..112)
        idle { grid.ids == firstPage }
        assertEquals(firstPage, grid.ids)
        shot("catalog-all")
        // Reaching the last card loads the next page: the other five, each title once.
        grid.presenter[19]
        idle { grid.presenter.loadStateFlow.value?.append?.endOfPaginationReached == true }
        assertEquals(firstPage + listOf(113, 114, 115, 3, 7), grid.ids)

        main.onFilterClick()
        idle { catalog.dialog.value.child?.instance is FilterItem }
        val navigator = (catalog.dialog.value.child!!.instance as FilterItem).component
        choose(navigator, GenreFilter.instance, "6")
        idle { grid.ids == listOf(10, 6, 3, 7) }
        assertEquals(listOf("6"), main.currentItem!!.genres)
        assertEquals(listOf(10, 6, 3, 7), grid.ids)
        choose(navigator, YearFilter.instance, "11")
        idle { grid.ids == listOf(6) }
        assertEquals(listOf("2020-01-01", "2021-01-01"), main.currentItem!!.dates)
        assertEquals(listOf(6), grid.ids)
        assertEquals(2, navigator.state.value.filterState.filtersCount)

        // Kinopoisk 8 to 10 leaves no title of that genre and year: the empty view.
        ViewModelActionLambda(navigator, 4)()
        navigator.catalogStore.accept(RatingRangeIntent(8f..10f))
        idle { grid.ids.isEmpty() }
        assertEquals(listOf("8", "10"), main.currentItem!!.ratings)
        assertEquals("kp", main.currentItem!!.ratingBy.code)
        assertTrue(grid.ids.isEmpty())
        navigator.onBackPressed()
        idle { catalog.dialog.value.child?.instance !is FilterItem }
        shot("catalog-empty")
        // Clearing the rating alone leaves the genre and the year counted, and their title back.
        navigator.catalogStore.accept(SelectTypeIntent(RatingFilter.instance))
        idle { grid.ids == listOf(6) }
        assertEquals(2, navigator.state.value.filterState.filtersCount)

        // The reset button clears every filter and the whole catalogue is back.
        ViewModelActionLambda(navigator, 7)()
        idle { grid.ids == firstPage }
        assertEquals(firstPage, grid.ids)
        assertEquals(0, navigator.state.value.filterState.filtersCount)

        // A title opens its detail; the catalogue tab again, then once more goes to search.
        main.onContentClick(grid.presenter[1]!!)
        grid.job.cancel()
        idle { root.childStack.value.active.instance is CategoryAction }
        assertTrue(root.childStack.value.active.instance is CategoryAction)
        NavigationClickRef(root, 0)()
        idle { root.childStack.value.active.instance is ProductAction }
        NavigationClickRef(root, 0)()
        idle { root.childStack.value.active.instance is BannerAction }
        assertTrue(root.childStack.value.active.instance is BannerAction)
    }
}
