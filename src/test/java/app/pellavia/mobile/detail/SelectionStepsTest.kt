/*
 * Drives ContentItemSelectFragment under Robolectric against a local ApiServer and checks what the
 * selection list shows at each step. It also checks that several generated Epoxy row models clear
 * their texts on reset. The server starts once for the class, and its base URL is placed in a
 * system property before any activity is built. Each test registers a SelectViewModel factory with
 * Koin, attaches the fragment with navigation-generated arguments, and advances the main looper
 * past the list's delay. rows then reads the visible texts back after laying the RecyclerView out
 * by hand.
 */
package app.pellavia.mobile.detail

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.DetailContinueWatchActionEpoxyModel_
import app.pellavia.mobile.epoxy.DetailExtraFieldsEpoxyModel_
import app.pellavia.mobile.epoxy.DetailKeyInfoEpoxyModel_
import app.pellavia.mobile.epoxy.DetailSinopsisEpoxyModel_
import app.pellavia.mobile.epoxy.DetailTitleEpoxyModel_
import app.pellavia.mobile.epoxy.SelectEpisodeModel_
import app.pellavia.mobile.epoxy.SelectSeasonModel_
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import app.pellavia.mobile.feat.detail.ui.ContentItemSelectFragment
import app.pellavia.mobile.feat.detail.ui.ContentItemSelectFragmentDirections
import app.pellavia.mobile.feat.detail.viewmodel.SelectViewModel
import app.pellavia.mobile.shared.model.navigation.EpisodeParcel
import app.pellavia.mobile.shared.model.navigation.PritatorParcel
import app.pellavia.mobile.shared.model.navigation.SeasonParcel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selection.SelectType
import stubs.server.ApiServer

// The older voice-over / season / episode chooser, opened on a title's selection, and the share action.
@RunWith(RobolectricTestRunner::class)
class SelectionStepsTest {
    companion object {
        /**
         * Shared by every test of the class and assigned once, in startServer.
         */
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }
    }

    /**
     * Lazy, so the activity is first built inside a test, after the endpoint property exists;
     * JUnit makes a new test instance per test, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @After
    fun tearDown() {
        // MainApplication starts Koin for every test's Application, and Koin refuses a second
        // start while one is running, so the global context is stopped after each test.
        stopKoin()
    }

    /**
     * Voices only episode e1, which is in Season 1, so filtering seasons by d1 keeps exactly one
     * season.
     */
    private val original = PritatorParcel("d1", "Studio One", "ru")
    /**
     * Voices e1 and e2, so it appears in both seasons.
     */
    private val other = PritatorParcel("d2", "Studio Two", null)
    /**
     * Two seasons of one episode each: e1 lists both voice-overs and e2 lists only other.
     */
    private val seasons = listOf(
        SeasonParcel(listOf(EpisodeParcel("e1", "Episode 1", "", listOf(original, other))), "s1", "Season 1"),
        SeasonParcel(listOf(EpisodeParcel("e2", "Episode 1", "", listOf(other))), "s2", "Season 2"),
    )

    /**
     * Builds the navigation argument for one step. Type picks the list the screen shows, and
     * pritatorId and inverted carry a voice-over already chosen. Every other field is fixed, so
     * tests differ only in these three.
     */
    private fun item(type: SelectType, pritatorId: String?, inverted: Boolean) = SelectItemModel(
        title = "A series", selectType = type, playlistId = "p1", poster = "", isMovie = false,
        contentId = "c1", pritatorId = pritatorId, pritatorName = null, isAnime = false,
        isInvertPritator = inverted, dubbers = listOf(original, other), seasons = seasons,
    )

    private fun open(item: SelectItemModel): ContentItemSelectFragment {
        // Adds a SelectViewModel factory to the running Koin graph before the fragment asks for
        // its view model.
        loadKoinModules(module { viewModel { SelectViewModel() } })
        val fragment = ContentItemSelectFragment()
        // The generated Directions class produces the same argument Bundle that navigation would
        // pass, so the fragment reads the item as it does in the app.
        fragment.arguments = ContentItemSelectFragmentDirections.actionVideoItemSelectSelf(item).arguments
        // commitNow attaches the fragment synchronously, so its view exists when the looper is
        // idled below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list replaces the loading row 400 ms after the screen appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return fragment
    }

    /**
     * Returns each laid-out row's pritatorName text, or its name text when it has no pritatorName
     * view; rows with neither are dropped by mapNotNull.
     */
    private fun rows(fragment: ContentItemSelectFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // A RecyclerView in a test has no size until measured and laid out, and childCount only
        // counts laid-out rows; 2000 px of height leaves room for every row here.
        list.measure(0, 0)
        list.layout(0, 0, 400, 2000)
        return (0 until list.childCount).mapNotNull { index ->
            list.getChildAt(index).findViewById<TextView>(R.id.pritatorName)?.text?.toString()
                ?: list.getChildAt(index).findViewById<TextView>(R.id.name)?.text?.toString()
        }
    }

    @Test
    fun voiceOverStepListsTheTitlesVoiceOvers() {
        // PRITATOR with no chosen id lists every dubber of the item, in the order of its dubbers
        // list.
        val fragment = open(item(SelectType.PRITATOR, null, false))
        val title = fragment.requireView().findViewById<TextView>(R.id.selectHeaderTitle)!!
        assertEquals(activity.getString(R.string.select_dubbers_title), title.text.toString())
        assertEquals(listOf("Studio One", "Studio Two"), rows(fragment))
    }

    @Test
    fun seasonStepAfterAVoiceOverOffersOnlyTheSeasonsItVoices() {
        // With d1 chosen, Season 1 is the only season holding an episode whose voice-over list
        // includes d1, so Season 2 is left out.
        val fragment = open(item(SelectType.SEASON, "d1", true))
        assertEquals(listOf("Season 1"), rows(fragment))
    }

    // A reset row is what a new one is: its texts empty.
    @Test
    fun rowModelsResetToTheirNewState() {
        // Each setter returns the model, so set, reset and read chain in one expression; after
        // reset the getter must give an empty string, not null.
        assertEquals("", SelectEpisodeModel_().subtitle("Studio One").reset().subtitle())
        assertEquals("", SelectSeasonModel_().subtitle("2 episodes").reset().subtitle())
        assertEquals("", DetailSinopsisEpoxyModel_().sinopsis("Plot").reset().sinopsis())
        assertEquals("", DetailContinueWatchActionEpoxyModel_().content("S1 E2").reset().content())
        assertEquals("", DetailTitleEpoxyModel_().title("A series").reset().title())
        assertEquals("", DetailKeyInfoEpoxyModel_().content("2020").reset().content())
        assertEquals("", DetailExtraFieldsEpoxyModel_().content("Drama").reset().content())
    }
}
