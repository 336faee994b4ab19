/*
 * Exercises the home feature under Robolectric with the app's Koin graph against a local
 * ApiServer. It covers the HomeEvents state, favourite writes through FeatureStore, the error and
 * retry path when nothing answers, navigation from the main screen, and a Compose
 * continue-watching card. Asynchronous work is awaited by polling: waitFor idles the main looper
 * and sleeps until a condition holds or ten seconds pass, then asserts it. home() builds the
 * component from Koin with a resumed lifecycle and an output callback that ignores everything.
 * Koin is stopped after each test, and the error test restarts it with another base address.
 */
package app.pellavia.mobile.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.action.CategoryAction
import app.action.FilterAction
import app.action.OfferAction
import app.catalog.model.VideoListItem
import app.home.HomeEvents
import app.home.Model
import app.home2.AddFavoriteIntent
import app.home2.FeatureStore
import app.home2.RemoveFavoriteIntent
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.di.properties
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import app.root.component.DetailConfig
import app.root.component.MoreContent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import errors.ConnectionError
import favorites.FavoriteRepository
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ld.ItemLongClickHandler
import ld.MoreContentClickHandler
import modules.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
import stubs.server.ApiServer

// The home screen as the app builds it, against the stand-in API server.
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        private lateinit var server: ApiServer

        // Before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        // Ten seconds of wall-clock time. Each pass runs pending main-thread work, then sleeps so
        // background threads such as network and database can progress.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue(done())
    }

    /**
     * Resolves HomeEvents with two positional parameters: a component context whose lifecycle is
     * already resumed, so its work starts at once, and an output callback that discards every
     * output.
     */
    private fun home(): HomeEvents = GlobalContext.get().get {
        parametersOf(DefaultComponentContext(LifecycleRegistry().apply { resume() }), { _: Any -> })
    }

    /**
     * Loaded means the rows and the featured list are both non-empty; either one alone is not
     * enough.
     */
    private val Model.loaded get() = homeContent.isNotEmpty() && featured.isNotEmpty()

    @Test
    fun storeGivesRowsAndFeaturedAndWritesFavorites() = runBlocking {
        val home = home()
        waitFor { home.state.value.loaded }
        val model = home.state.value
        // Rows are compared in order, but featured titles only as a set, so the featured order is
        // not checked.
        assertEquals(listOf("Новинки", "Сериалы", "Для всей семьи", "Аниме"), model.homeContent.map { it.title })
        assertEquals(setOf("Северная линия", "Девятая орбита", "Дорога ветра"), model.featured.map { it.item.title }.toSet())
        assertTrue(!model.isLoading && !model.isError)

        val koin = GlobalContext.get()
        val store = koin.get<FeatureStore>()
        val favorites = koin.get<FavoriteRepository>()
        val featuredIds = model.featured.map { it.item.id }
        // Picks a row item that is also featured, so the featured slide's isFavorite can be
        // checked later; first throws if no row item is featured.
        val item = model.homeContent.flatMap { it.items }.filterIsInstance<VideoListItem>().first { it.id in featuredIds }
        store.accept(AddFavoriteIntent(item))
        // Favourite ids are strings, so the item's id is converted; the list must hold exactly
        // this one favourite.
        waitFor { runBlocking { favorites.observeFavorites().first() }.map { it.id } == listOf(item.id.toString()) }
        // The featured slide of a favourite shows it.
        waitFor { home.state.value.featured.single { it.item.id == item.id }.isFavorite }
        // Removal takes the string id rather than the item.
        store.accept(RemoveFavoriteIntent(item.id.toString()))
        waitFor { runBlocking { favorites.observeFavorites().first() }.isEmpty() }
    }

    @Test
    fun serverDownShowsTheErrorAndRetryLoads() {
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves
        // nothing listening there, so the app's requests fail to connect.
        val port = ServerSocket(0).use { it.localPort }
        // The Application already started Koin with the class-wide server address. Koin is
        // therefore stopped and restarted with the same properties, except for the base endpoint,
        // which points at the dead port.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            properties(properties + ("api_base_endpoint" to "http://127.0.0.1:$port/"))
            modules(AppModules.all())
        }
        val home = home()
        waitFor { home.state.value.isError }
        assertEquals(ConnectionError, home.state.value.errorCause)

        // A server on the same port now answers, so the same HomeEvents instance must recover
        // through onRefresh without Koin being rebuilt.
        val restarted = ApiServer(ApiServer.load(), port).start()
        try {
            home.onRefresh()
            waitFor { home.state.value.homeContent.isNotEmpty() }
            assertTrue(!home.state.value.isError)
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            restarted.stop()
        }
    }

    @Test
    fun fromTheStartARowOpensItsListAndACardItsDetail() {
        // setup() takes the activity to resumed, and idling then lets pending fragment and
        // navigation work finish before the casts below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        // Reaches the Decompose root through the nav host's primary fragment; each cast fails the
        // test if the app's structure is different.
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot
        // On start, the active child is a FilterAction whose component serves as the home
        // HomeEvents.
        val home = (root.childStack.value.active.instance as FilterAction).component
        waitFor { home.state.value.loaded }
        val row = home.state.value.homeContent.first()

        // The row's title, then back, then one of its cards.
        MoreContentClickHandler(home)(row.title, row.filter)
        // Idling lets the navigation request reach the child stack before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.childStack.value.active.instance is OfferAction)
        assertEquals(row.title, (root.childStack.value.active.configuration as MoreContent).name)
        // Back goes through the dispatcher, as the system back button would, and must return to
        // the home child.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.childStack.value.active.instance is FilterAction)

        val card = row.items.first() as VideoListItem
        // With index 0, the handler opens a CategoryAction child whose DetailConfig carries the
        // card's id as a string.
        ItemLongClickHandler(home, 0)(card)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(root.childStack.value.active.instance is CategoryAction)
        assertEquals(card.id.toString(), (root.childStack.value.active.configuration as DetailConfig).contentId)
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun continueWatchingCardShowsItsTitle() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Inserts one history row directly through the DAO; its title is the text the search below
        // looks for.
        val dao = GlobalContext.get().get<HistoryDao>()
        runBlocking { dao.insertHistoryItem(HistoryEntity(1, "Тихая гавань", "p", 100, null, false, false, 50, false, "1", "1", null, null, "", null, null, 1, 1)) }
        // Walks the view tree. For each Compose root it collects all unmerged semantics nodes
        // level by level until a level has no children, and it searches other view groups through
        // their children.
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()
            is ViewGroup -> view.children.flatMap { nodes(it) }.toList()
            else -> emptyList()
        }
        // Drawing the window lays it out; the title's width on the home row, or -1 while absent.
        fun titleWidth(): Int {
            val decor = activity.window.decorView
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            val title = nodes(decor).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Тихая гавань" } == true }
            return title?.size?.width ?: -1
        }
        // Up to 200 rounds: while the title is absent, each round moves the looper clock 50 ms and
        // sleeps 20 ms. Once the title is present, the remaining rounds only redraw.
        repeat(200) { if (titleWidth() < 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        // A positive width means the title was both present and laid out with some size.
        assertTrue(titleWidth() > 0)
    }
}
