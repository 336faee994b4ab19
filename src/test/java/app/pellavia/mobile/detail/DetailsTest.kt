/*
 * Opens title details inside the running app against a local ApiServer and checks four flows.
 * Choosing a season, episode and dubber navigates to the player with those ids. The favourite
 * action changes local storage and the library. The report form reaches the server and a second
 * report is refused. An unknown id sets the error state. activity, navHost and root are lazy, so
 * each test builds its own MainActivity on first use. open asks the root for a detail and takes
 * its info component from the nested child stacks, waitFor drives the main looper until a
 * condition holds, and screenshot draws the window to a PNG.
 */
package app.pellavia.mobile.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.action.CategoryAction
import app.action.SearchAction
import app.account.ui.ActionReference as MenuAction
import app.detail.state.ActionWrapper
import app.detail.state.ComponentSelected
import app.detail.state.EpisodeComponent
import app.detail.state.ShowComponent
import app.detail.state.TrailerComponent
import app.engine.favorites.FavoriteItem
import app.menu.component.ContentMenu
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.pellavia.mobile.feat.player.model.MediaContent
import app.playlist.ResourceIdIntent
import app.report.ReadyState
import app.report.ReportUiEvent
import app.report.api.ReportViewModel
import app.root.component.DefaultAppRoot
import app.watch.ui.ActionReference
import details.DefaultPlaylistRoot
import details.DetailsInfoComponent
import favorites.FavoriteRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

// The detail as the user reaches it: the app started on the stand-in server, a title opened from the root.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class DetailsTest {
    companion object {
        /**
         * Shared by every test in the class. The report test reads the request bodies the server
         * received from its reports list.
         */
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            // Set in @BeforeClass, before Robolectric creates any test's Application.
            System.setProperty("api_base_endpoint", server.baseUrl)
        }
    }

    /**
     * JUnit makes a new instance of the class for each test, so each test builds its own activity
     * the first time it touches one of these.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val navHost by lazy { activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment }
    private val root by lazy { (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot }

    @After
    fun tearDown() {
        // The Application starts Koin itself, so stopping it after each test lets the next
        // Application start it again.
        stopKoin()
    }

    /**
     * Polls with looper idles and 20 ms sleeps for up to 10 s, then asserts the condition, so a
     * condition that never holds fails the test at this call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(id: String): DetailsInfoComponent {
        root.openDetail(id)
        // One idle pass runs the navigation posted by openDetail before the active child is read.
        // The casts throw if the root or the detail stack shows anything else.
        shadowOf(Looper.getMainLooper()).idle()
        val details = (root.childStack.value.active.instance as CategoryAction).component
        return (details.childStack.value.active.instance as ComponentSelected).component
    }

    private fun screenshot(name: String) {
        // Ten rounds of idling and 50 ms sleeps let posted work settle before the view is drawn.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Files go to target/screens under the working directory, and the printed path shows where
        // each image went.
        val file = File("target/screens", "$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    @Test
    fun choosingSeasonEpisodeAndDubberStartsThePlayer() {
        // The player's screen may not be on the class path: a blank fragment stands for it then.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any failure to make the fragment, not only a missing class, yields the blank
            // Fragment. The navigation and its media argument are kept either way.
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                runCatching { super.instantiate(loader, name) }.getOrElse { Fragment() }
        }
        val detail = open("4")
        waitFor { detail.store.state.contentDetail?.similarContents?.isNotEmpty() == true }
        val content = detail.store.state.contentDetail!!
        assertEquals("Северная линия", content.title.title)
        assertEquals(listOf("41", "42"), content.playlist!!.seasons.map { it.id })
        assertEquals(listOf("https://www.youtube.com/watch?v=bbbbbbbbbbb"), content.trailers)
        screenshot("detail")

        // ActionReference index 1 moves the detail's child stack to ActionWrapper, whose component
        // is then cast to DefaultPlaylistRoot to reach its store.
        ActionReference(detail, 1)()
        val playlist = ((root.childStack.value.active.instance as CategoryAction).component.childStack.value.active.instance as ActionWrapper).component
        val store = (playlist as DefaultPlaylistRoot).playlistStore
        val seasons = (playlist.childStack.value.active.instance as TrailerComponent).component
        waitFor { store.state.playlist != null }
        // An id of 99, unknown to the playlist, leaves episodesForSelectedSeason empty. This is
        // checked before a real season is picked.
        store.accept(ResourceIdIntent("99"))
        assertEquals(emptyList<Any>(), store.state.episodesForSelectedSeason)

        // Picking season 41 fills episodes 411 and 412 and makes EpisodeComponent the playlist's
        // active child, which is read next.
        seasons.onSeasonClick(content.playlist!!.seasons[0])
        assertEquals(listOf("411", "412"), store.state.episodesForSelectedSeason.map { it.id })
        val episodes = (playlist.childStack.value.active.instance as EpisodeComponent).component
        // Episode 412 offers dubbers 1 and 3. Choosing the second, id 3, is expected to reach the
        // player along with its name.
        episodes.onEpisodeClick(store.state.episodesForSelectedSeason[1])
        assertEquals(listOf("1", "3"), store.state.dubbersForSelectedEpisode.map { it.id })
        screenshot("detail-playlist")
        val dubbers = (playlist.childStack.value.active.instance as ShowComponent).component
        dubbers.onPritatorClick(store.state.dubbersForSelectedEpisode[1])

        // The dubber click moves the activity's NavController to onePlayerFragment, with a
        // MediaContent under the key media.
        waitFor { navHost.navController.currentDestination?.id == R.id.onePlayerFragment }
        // The one-argument getParcelable is deprecated on newer API levels, and the annotation
        // silences that warning.
        @Suppress("DEPRECATION")
        val media = navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<MediaContent>("media")!!
        // The media carries the title, season, episode and dubber ids chosen above, plus the
        // dubber's display name.
        assertEquals(listOf("4", "41", "412", "3", "Полоса Звука"), listOf(media.id, media.seasonId, media.episodeId, media.pritatorId, media.pritatorName))
    }

    @Test
    fun favouriteToggleChangesLocalStorageAndTheLibrary() {
        val detail = open("1")
        waitFor { detail.store.state.contentDetail != null }
        // Taken from the app's running Koin graph so the test can read what the toggles stored.
        val repository = GlobalContext.get().get<FavoriteRepository>()

        // ActionReference index 2 toggles the favourite. The first toggle must both set isFavorite
        // and put id 1 into the root library's favorite list.
        ActionReference(detail, 2)()
        waitFor { detail.store.state.isFavorite }
        waitFor { root.libraryStore.state.favoriteList.any { (it as FavoriteItem).id == "1" } }

        ActionReference(detail, 2)()
        waitFor { !detail.store.state.isFavorite }
        // Toggling off keeps the stored row and marks it isDeleted, so observeFavorite still emits
        // a non-null item.
        assertTrue(runBlocking { repository.observeFavorite("1").first()!!.isDeleted })
    }

    private fun openReport(detail: DetailsInfoComponent): ReportViewModel {
        // Index 3 opens the detail's menu, and MenuAction index 4 on the ContentMenu then makes
        // the report screen, SearchAction, the root's active child.
        ActionReference(detail, 3)()
        shadowOf(Looper.getMainLooper()).idle()
        MenuAction(root.menuRouter.value.child!!.instance as ContentMenu, 4)()
        shadowOf(Looper.getMainLooper()).idle()
        val report = (root.childStack.value.active.instance as SearchAction).component
        // The report screen counts as ready only once its reasons have arrived from the server.
        waitFor { report.state.value.selectablesList.isNotEmpty() }
        return report
    }

    @Test
    fun reportFromTheDetailsMenuReachesTheServer() {
        val detail = open("4")
        waitFor { detail.store.state.contentDetail != null }
        val report = openReport(detail)
        assertEquals(listOf("Не работает видео", "Неверное описание"), report.state.value.selectablesList.map { it.name })

        // Sending with no reason asks for one.
        val events = ArrayList<ReportUiEvent>()
        // Unconfined starts the collector at once in the calling thread, so it is subscribed
        // before retry emits.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        report.events.onEach { events += it }.launchIn(scope)
        report.retry()
        // The list must be exactly one ReadyState, so the empty submit sends no other event.
        waitFor { events == listOf<ReportUiEvent>(ReadyState) }
        scope.cancel()

        // Reason index 1 is sent as reasonId 2, as the checked body shows, and sendMessage sets
        // the free text.
        report.submitReport(report.state.value.selectablesList[1])
        report.sendMessage(TextFieldValue("Нет серии"))
        screenshot("report")
        report.retry()
        // Once the server has it, the screen closes back to the detail.
        waitFor { root.childStack.value.active.instance is CategoryAction }
        assertEquals(activity.getString(R.string.msg_report_success), ShadowToast.getTextOfLatestToast())
        // single fails if the server received no report, or more than one, for subject 4. Fields
        // are read as JSON string contents.
        val sent = server.reports.single { it["subjectId"]!!.jsonPrimitive.content == "4" }
        assertEquals(listOf("2", "content", "Нет серии"), listOf("reasonId", "subjectType", "message").map { sent[it]!!.jsonPrimitive.content })

        // The server takes one report a minute for a subject: the second stays open with a message.
        val again = openReport(detail)
        // This time reason index 0 is chosen. The wait is on the toast text, and SearchAction must
        // still be the root's active child afterwards.
        again.submitReport(again.state.value.selectablesList[0])
        again.retry()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.msg_report_too_fast) }
        assertTrue(root.childStack.value.active.instance is SearchAction)
    }

    @Test
    fun missingTitleSetsTheErrorState() {
        // The server has no title 999, so loading fails: hasError is set and contentDetail stays
        // null.
        val detail = open("999")
        waitFor { detail.store.state.hasError }
        assertEquals(null, detail.store.state.contentDetail)
    }
}
