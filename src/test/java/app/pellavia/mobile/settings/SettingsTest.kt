/*
 * Starts Koin with the app's modules against a MockWebServer and builds the settings root from
 * Koin with a resumed lifecycle. From the root's main section it moves to the player or bookmarks
 * section. One test toggles two player settings and reads them back from SettingRepository, and
 * the other inserts a history row and clears it through the bookmarks section. Writes finish
 * asynchronously, so each check polls with waitFor.
 */
package app.pellavia.mobile.settings

import android.os.Looper
import app.pellavia.mobile.data.db.AppDataBase
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.di.properties
import app.settings.BookmarksSection
import app.settings.MainSection
import app.settings.OnPlayerSettingClicked
import app.settings.PlayerSection
import app.settings.SettingRootComponent
import app.ui.history.ClearActionLambda
import app.ui.history.SettingToggleReference
import androidx.compose.runtime.mutableStateOf
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.AppModules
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingRepository
import settings.SettingRootComponentImpl

// The account stack creates the settings root and the about callbacks through Koin.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * No responses are queued; the server only gives Koin a base address to build clients with.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Drops any running context first, since startKoin refuses to run beside one.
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

    /**
     * Runs pending main-thread work without moving its clock, then sleeps 20 ms. It repeats until
     * the condition holds or 5 s pass, and never fails on its own.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun root(onBack: () -> Unit = {}): SettingRootComponentImpl {
        // Resumed, so the component context is active when the root is built.
        val lifecycle = LifecycleRegistry().apply { resume() }
        return GlobalContext.get().get<SettingRootComponent> { parametersOf(DefaultComponentContext(lifecycle), onBack) } as SettingRootComponentImpl
    }

    /**
     * Throws a ClassCastException if the active child is not the main section.
     */
    private fun main(root: SettingRootComponentImpl) = (root.childStack.value.active.instance as MainSection).component

    @Test
    fun playerSettingIsStoredAndReadByThePlayer() {
        val root = root()
        main(root).output(OnPlayerSettingClicked.INSTANCE)
        val player = (root.childStack.value.active.instance as PlayerSection).component
        // Toggles 6 and 9 are expected, together, to turn off autoplay and pitchToZoom, the two
        // values checked below.
        SettingToggleReference(player, 6)(false)
        // A second toggle straight after the first keeps the first.
        SettingToggleReference(player, 9)(false)
        val repository = GlobalContext.get().get<SettingRepository>()
        waitFor { runBlocking { repository.playerSettings.first().let { !it.autoplay && !it.pitchToZoom } } }
        // Asserting the pair after the wait makes a timeout show both stored values.
        assertEquals(false to false, runBlocking { repository.playerSettings.first().let { it.autoplay to it.pitchToZoom } })
    }

    @Test
    fun clearingHistoryEmptiesIt() {
        val dao = GlobalContext.get().get<AppDataBase>().historyDao()
        // One history row with id 1, so the clear has something to remove.
        runBlocking { dao.insertHistoryItem(HistoryEntity(1, "t", "p", 10, null, false, false, 5, false, "1", "1", null, null, "", null, null, 0, 0)) }
        val root = root()
        main(root).output(app.settings.OnBookmarksClicked.INSTANCE)
        val bookmarks = (root.childStack.value.active.instance as BookmarksSection).component
        ClearActionLambda(bookmarks, mutableStateOf(true), 1)()
        // Clearing finishes asynchronously, so this waits up to 5 s for the table to empty.
        waitFor { runBlocking { dao.getAllHistory().isEmpty() } }
        assertTrue(runBlocking { dao.getAllHistory().isEmpty() })
    }
}
