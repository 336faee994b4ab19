/*
 * Launches MainActivity against an ApiServer whose address reaches the Application through a
 * system property, then navigates to the player for title 1 resumed at 90 s. It drives the real
 * player view: it waits for ExoPlayer to load, double-taps to seek, and picks a speed and a
 * subtitle through their adapters. Finally it goes back and reads the saved history row. runUntil
 * carries every wait, moving both the main looper's clock and real time, because loading and
 * playback run partly off the main thread.
 */
package app.pellavia.mobile.player

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.feat.main.MainFragment
import app.pellavia.mobile.feat.player.model.MediaContent
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment
import app.sync.ToOnePlayerAction
import com.google.android.exoplayer2.Player
import ext.navDirections
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

// From the app's start: the root's play output opens the player, which gets its stream from the
// server's script and loads it; leaving it keeps the position in the history.
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    companion object {
        // Runs before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server lives for the whole class; only its address is handed over, before any
            // test builds the activity.
            System.setProperty("api_base_endpoint", ApiServer(ApiServer.load()).start().baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun clearServer() {
            // Cleared so later test classes do not inherit this address.
            System.clearProperty("api_base_endpoint")
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls check until it holds or 20 s of real time pass, and never fails on its own, so the
     * assertion after it reports any timeout. Each round moves the main looper's clock 100 ms and
     * sleeps 20 ms for background threads.
     */
    private fun runUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun playsTheStreamFromTheScriptAndKeepsThePosition() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-thread work so the nav host holds its MainFragment before the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val main = navHost.childFragmentManager.primaryNavigationFragment as MainFragment
        // A film resumed from the history at 90 s.
        main.navDirections(ToOnePlayerAction(MediaContent("1", "Тихая гавань", "", null, "1", "1", "Оригинал", null, null, null, null, 90_000L, 6_240_000L, false)))
        // Lets the navigation run so the player fragment becomes primary.
        shadowOf(Looper.getMainLooper()).idle()

        val player = navHost.childFragmentManager.primaryNavigationFragment as OnePlayerFragment
        runUntil { player.playerManager.player.currentMediaItem != null }
        val exo = player.playerManager.player
        // The player gets the content URI of the manifest cached by the app and served through its
        // FileProvider, not the server's address.
        assertEquals("content://app.pellavia.mobile.provider/manifests/masterManifest.m3u8", exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        runUntil { exo.playbackState == Player.STATE_READY || exo.playerError != null }
        // Waiting for either state means a load failure ends the wait early and shows up here as
        // the error.
        assertEquals(null, exo.playerError)

        // Two taps at the right side of the player, 150 ms apart, seek it forward by the
        // overlay's step and show the overlay.
        val view = player.binding.exoPlayerView
        val before = exo.currentPosition
        val start = SystemClock.uptimeMillis()
        // Each tap is a DOWN at its time and an UP 50 ms later, at 90 % of the width and half the
        // height. The event times, not the wall clock, space the taps 150 ms apart.
        for (tap in listOf(start, start + 150)) {
            view.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, view.width * 0.9f, view.height / 2f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, view.width * 0.9f, view.height / 2f, 0))
        }
        // The position is exactly one step of 10 000 ms ahead.
        assertEquals(before + 10_000L, exo.currentPosition)
        assertTrue(player.binding.youtubeOverlay.isVisible)

        // The speed chooser's popup lists the speeds; its "1.5x" row sets the player's speed.
        val speedView = player.playerControlBinding.playbackSpeedView
        speedView.performClick()
        // A row is built and bound straight through the adapter rather than found in the popup;
        // position 5 is the 1.5x entry.
        val row = speedView.speedAdapter.onCreateViewHolder(speedView.recyclerView, 0)
        speedView.speedAdapter.onBindViewHolder(row, 5)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.5f, exo.playbackParameters.speed)
        assertEquals(5, speedView.speedAdapter.selectedIndex)

        // The subtitle chooser's first track shows the server's subtitle over the picture.
        val subtitles = player.playerControlBinding.playbackSubtitle
        // Position 1 is bound below, so the adapter must first hold at least two items.
        runUntil { subtitles.subtitleAdapter.itemCount > 1 }
        subtitles.performClick()
        val track = subtitles.subtitleAdapter.onCreateViewHolder(subtitles.recyclerView, 0)
        subtitles.subtitleAdapter.onBindViewHolder(track, 1)
        track.itemView.performClick()
        // Cues appear only after the track is selected and playback reaches one, so this waits on
        // the player.
        runUntil { exo.currentCues.cues.isNotEmpty() }
        assertEquals(listOf("Тихая гавань"), exo.currentCues.cues.map { it.text.toString() })

        val dao = GlobalContext.get().get<HistoryDao>()
        // The history row is written during playback; waiting for it first means the check after
        // going back reads an existing row.
        runUntil { runBlocking { dao.findHistoryItemById("1") } != null }
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is MainFragment)
        val saved = runBlocking { dao.findHistoryItemById("1") }!!
        // At least 90 000 ms, because playback started there and the seek moved it forward.
        assertTrue(saved.currentPosition >= 90_000L)
    }
}
