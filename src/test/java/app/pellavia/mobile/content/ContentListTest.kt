/*
 * Starts the app from MainActivity against a local ApiServer and checks three things: a home row's
 * "more" opens a paged list with that row's titles in a fixed order, the list's back event returns
 * home, and a title in the list opens its detail. The companion starts the server once for the
 * class and puts its address in the api_base_endpoint system property before Robolectric creates
 * the Application. openRow reads the home component's rows, moves the root stack to the list, and
 * collects the list's paging flow into a bare PagingDataPresenter to compare ids. Koin is stopped
 * after each test so that the next Application can start it again.
 */
package app.pellavia.mobile.content

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.action.CategoryAction
import app.action.FilterAction
import app.action.OfferAction
import app.catalog.model.VideoListItem
import app.content.component.OutputEvent
import app.content.ui.ContentClickHandler
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** A home row's "more" opens its full list, from the app's start against the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class ContentListTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server runs and its address is set in @BeforeClass, before Robolectric creates
            // the Application, which reads the property.
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps this class's address from outliving its stopped server.
            System.clearProperty("api_base_endpoint")
        }
    }

    @After
    fun tearDown() {
        // The Application starts Koin itself, so stopping it here lets the next test's Application
        // start a fresh graph.
        stopKoin()
    }

    /**
     * Runs the main looper's queued work and sleeps 30 ms, repeating until the condition holds or
     * 10 s pass. A timeout does not fail here, so the assertion that follows each call reports the
     * real state.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /** Opens the home row [title]'s list and reads its titles the way the list's grid does. */
    private fun openRow(root: DefaultAppRoot, title: String, expected: List<Int>): VideoListItem {
        val home = (root.childStack.value.active.instance as FilterAction).component
        // Home rows arrive from the server after start, so the lookup waits for content. first
        // throws if no row has the given title.
        idle { home.state.value.homeContent.isNotEmpty() }
        val row = home.state.value.homeContent.first { it.title == title }
        home.onMoreContentClicked(row.title, row.filter)
        idle { root.childStack.value.active.instance is OfferAction }
        val list = (root.childStack.value.active.instance as OfferAction).component
        assertEquals(title, list.model.title)
        // A presenter with an empty event hook is enough to hold the loaded items. snapshot()
        // lists them, with null for placeholders, mapped here to Int ids.
        val presenter = object : PagingDataPresenter<VideoListItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<VideoListItem>) {}
        }
        val job = CoroutineScope(Dispatchers.Main).launch { list.pagingFlow.collectLatest { presenter.collectFrom(it) } }
        // The collection job is cancelled only after the ids match or the wait ends. The assertion
        // repeats the comparison so that a timeout fails with both lists shown.
        idle { presenter.snapshot().map { it?.id?.toInt() } == expected }
        job.cancel()
        assertEquals(expected, presenter.snapshot().map { it?.id?.toInt() })
        // Returns the list's first title for the caller to click.
        return presenter[0]!!
    }

    @Test
    fun homeRowOpensItsListInItsOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = activity.get().supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot

        // "Новинки" is every title by the date added (the catalogue's own order is by release year).
        openRow(root, "Новинки", listOf(9, 5, 2, 8, 1, 4, 10, 3, 6, 7))
        // The list's back arrow returns home.
        (root.childStack.value.active.instance as OfferAction).component.output(OutputEvent)
        // OutputEvent makes the list component return to the home component, which openRow needs
        // as the active child for the next row.
        idle { root.childStack.value.active.instance is FilterAction }
        // "Сериалы" is the series, last updated first.
        val first = openRow(root, "Сериалы", listOf(4, 5))

        // A title opens its detail.
        ContentClickHandler((root.childStack.value.active.instance as OfferAction).component)(first)
        // ContentClickHandler invoked with a title moves the root to CategoryAction, the detail
        // screen.
        idle { root.childStack.value.active.instance is CategoryAction }
        assertTrue(root.childStack.value.active.instance is CategoryAction)
    }
}
