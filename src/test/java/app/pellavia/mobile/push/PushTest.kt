/*
 * Hands push messages, token updates and view links to the app as the system would. Messages and
 * tokens are intents run through MvlFcmService's start command, and links are intents that launch
 * MainActivity, whose root child stack then tells which screen opened. One ApiServer serves the
 * whole class, started before the Application reads its address, and it records the tokens posted
 * to it.
 */
package app.pellavia.mobile.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.fcm.MvlFcmService
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.BackCallback
import app.root.component.CatalogConfig
import app.root.component.Config
import app.root.component.DefaultAppRoot
import app.root.component.DetailConfig
import app.root.component.FavoriteConfig
import app.root.component.HistoryConfig
import app.root.component.HomeConfig
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer

// Push messages and links reach the app the way the system hands them over: intents to the
// messaging service and to MainActivity.
@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        /**
         * Shared by the class so the token test can read what the server received.
         */
        lateinit var server: ApiServer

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

    /**
     * Creates the service with the intent and runs its start command. The intent's action decides
     * whether it is handled as a message or as a new token.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(MvlFcmService::class.java, intent).create().startCommand(0, 1)

    /** The screen the root shows after MainActivity is started with [intent]. */
    private fun openedScreen(intent: Intent): Config {
        // A fresh activity for each call, so each intent is read as the launch intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as MainFragment
        // The configuration of the active child in the root's stack is the screen that opened.
        return (fragment.uiState as DefaultAppRoot).childStack.value.active.configuration
    }

    @Test
    fun pushMessageShowsNotificationThatOpensTheContent() {
        deliver(Intent(FirebaseMessagingService.ACTION_RECEIVE).apply {
            putExtra("title", "Новая серия")
            putExtra("body", "Смотрите сейчас")
            putExtra("content_id", "3")
            putExtra("notification_type", "content")
        })
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("app_update_id", notification.channelId)
        assertTrue(shadowOf(manager).notificationChannels.any { it.id == "app_update_id" })
        assertEquals("Новая серия", shadowOf(notification).contentTitle)
        assertEquals("Смотрите сейчас", shadowOf(notification).contentText)

        // The last intent saved in the notification's PendingIntent is what a tap would send;
        // launching MainActivity with it must open title 3.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("3", (openedScreen(tap) as DetailConfig).contentId)
    }

    @Test
    fun newTokenIsPostedToTheServer() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-42"))
        val deadline = System.currentTimeMillis() + 10_000
        // Posting happens asynchronously, so the server's record is polled for up to 10 s in 50 ms
        // steps.
        while ("token-42" !in server.fcmTokens.values && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("token-42" in server.fcmTokens.values)
    }

    @Test
    fun eachLinkOpensItsScreenAndMalformedOnesAreIgnored() {
        // A web link with a numeric id opens that title's detail, while a non-numeric id or an
        // unknown host falls back to home. The search link leaves BackCallback active.
        val cases = listOf(
            "https://video.example/w/5" to DetailConfig("5"),
            "mvl://search" to BackCallback,
            "mvl://catalog" to CatalogConfig,
            "mvl://favorite" to FavoriteConfig,
            "mvl://history" to HistoryConfig,
            "https://video.example/w/abc" to HomeConfig,
            "mvl://unknown" to HomeConfig,
        )
        for ((link, expected) in cases) {
            val opened = openedScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // Detail cases compare only contentId, and the rest must equal the expected config.
            // The link is the assertion message, so a failure names its case.
            if (expected is DetailConfig) assertEquals(link, expected.contentId, (opened as? DetailConfig)?.contentId)
            else assertEquals(link, expected, opened)
        }
    }
}
