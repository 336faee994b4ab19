/*
 * Launches MainActivity under Robolectric and checks that the app's root component opens on the
 * FilterAction child.
 */
package app.pellavia.mobile

import androidx.navigation.fragment.NavHostFragment
import app.action.FilterAction
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        // Stopping Koin after each test lets the next launch start its container again, as Koin
        // refuses a second start.
        stopKoin()
    }

    @Test
    fun startsOnTheRootsHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs queued main-thread work so navigation has set its primary fragment before the
        // lookups below.
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as MainFragment
        val root = fragment.uiState as DefaultAppRoot
        assertTrue(root.childStack.value.active.instance is FilterAction)
    }
}
