/*
 * Runs search against an ApiServer set up before the Application reads its address, using the Koin
 * context the Application starts. One test drives the search store directly: query, category
 * filter, and the history of picked titles with deletion and clearing. The other opens the search
 * tab from MainActivity, searches, and saves screenshots. It then opens a result's detail and
 * reopens search to check that an emptied query shows the history without loading.
 */
package app.pellavia.mobile.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.fragment.NavHostFragment
import app.action.BannerAction
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import app.root.component.DetailConfig
import app.search.SearchContentState
import app.search.model.CategoryAnime
import app.search.model.CategorySerial
import app.search.model.CategoryUnknown
import app.search2.SearchHolder
import app.search4.CategorySelected
import app.search4.ClearHistoryClicked
import app.search4.QuerySubmitted
import app.search4.SearchDeleteClicked
import app.search4.SearchItemSelected
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServer

// Search against the stand-in server: the store as Koin gives it to the root, and the screen
// opened from the app's start.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class SearchTest {
    companion object {
        private lateinit var server: ApiServer

        // Runs before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clears the property so later test classes do not inherit this address.
            server.stop()
            System.clearProperty("api_base_endpoint")
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Gives up after 5 s of real time without failing, so the assertion after it reports any
     * timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // The search waits 500 ms after typing: the main looper's clock has to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun resultsNarrowByCategoryAndPickedTitlesAreRemembered() {
        // The parameter is an output handler that ignores everything, since this test only reads
        // the store's state.
        val store = GlobalContext.get().get<SearchHolder> { parametersOf({ _: Any -> }) }.searchStore

        store.accept(QuerySubmitted(TextFieldValue("ве")))
        waitFor { store.state.queryResult.isNotEmpty() }
        // The two-letter query matches three titles, in this order.
        assertEquals(listOf("Северная линия", "Дорога ветра", "Со звезды"), store.state.queryResult.map { it.title })
        assertEquals(listOf(CategoryUnknown, CategorySerial, CategoryAnime), store.state.searchCategories)
        store.accept(CategorySelected(CategoryAnime))
        waitFor { store.state.activeCategory == CategoryAnime }
        // Under the anime category only titles 8 and 9 remain.
        assertEquals(listOf("8", "9"), store.state.queryResultFiltered.map { it.id })

        // Picked titles go into the history, newest first.
        for (item in store.state.queryResult) {
            store.accept(SearchItemSelected(item))
            waitFor { store.state.queryHistory.firstOrNull()?.id == item.id }
        }
        // Titles were picked as 4, 8, 9, so the history reads 9, 8, 4.
        assertEquals(listOf("9", "8", "4"), store.state.queryHistory.map { it.id })
        // Deleting the middle entry, title 8, keeps the other two in order.
        store.accept(SearchDeleteClicked(store.state.queryHistory[1]))
        waitFor { store.state.queryHistory.size == 2 }
        assertEquals(listOf("9", "4"), store.state.queryHistory.map { it.id })
        store.accept(ClearHistoryClicked)
        waitFor { store.state.queryHistory.isEmpty() }
        assertEquals(emptyList<Any>(), store.state.queryHistory)
    }

    @Test
    fun searchOpenedFromTheAppShowsTheServersTitlesAndRemembersThePick() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot
        // The search tab: home leads to the catalogue, the catalogue to search.
        val openSearch = {
            root.toggleSearch()
            root.toggleSearch()
            shadowOf(Looper.getMainLooper()).idle()
            (root.childStack.value.active.instance as BannerAction).component
        }
        // A var, because reopening search after the detail screen yields a new component.
        var holder = openSearch()

        holder.searchStore.accept(QuerySubmitted(TextFieldValue("дорога")))
        waitFor { holder.searchStore.state.queryResult.isNotEmpty() }
        assertEquals(listOf("Дорога ветра"), holder.searchStore.state.queryResultFiltered.map { it.title })
        // Advances the main looper's clock 10 × 100 ms = 1 s so the screen settles. It then draws
        // the decor view into target/screens/<name>.png, overwriting any earlier file.
        val shot = { name: String ->
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screens").mkdirs()
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shot("search")

        // A click on the result card opens the title's detail.
        val picked = holder.searchStore.state.queryResultFiltered.single()
        holder.searchStore.accept(SearchItemSelected(picked))
        // The store intent records the pick, and the holder's output is what the root answers by
        // pushing the detail screen checked below.
        holder.output(SearchContentState(picked))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("8", (root.childStack.value.active.configuration as DetailConfig).contentId)

        // The earlier pick must show in this new holder's history, so the history outlives the
        // component.
        holder = openSearch()
        // The field's clear button empties the query before its results came: the history shows
        // and nothing loads.
        holder.searchStore.accept(QuerySubmitted(TextFieldValue("ветер")))
        holder.searchStore.accept(QuerySubmitted(TextFieldValue()))
        waitFor { holder.searchStore.state.queryHistory.isNotEmpty() }
        // The first query's results never arrive and the empty query loads nothing, so isLoading
        // stays false.
        assertFalse(holder.searchStore.state.isLoading)
        assertEquals(listOf("Дорога ветра"), holder.searchStore.state.queryHistory.map { it.title })
        shot("search-history")
    }
}
