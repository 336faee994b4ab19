/*
 * Drives one account session through the app's own components against a local ApiServer, with
 * OkHttp calls acting as the TV. Every step shares the activity, the account store taken from Koin
 * and the account router. Between steps the test waits on store state and child stacks, because
 * sign-in, scanning and logout finish asynchronously on the main looper and server threads.
 */
package app.pellavia.mobile.auth

import android.app.Activity
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.NavHostFragment
import account.router.integration.AccountRouterImpl
import app.account.store.AccountAuthState
import app.account.store.ApplicationStoreWrapper
import app.account.store.ClickIntent
import app.account.store.CollectSuspendLambda
import app.account.store.PlaylistState
import app.action.ComponentAction
import app.component3.StoreComponentHolder
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.pellavia.mobile.feat.main.MainFragment
import app.prefs.PrefKeys
import app.report4.AuthTvScreen
import app.report4.MainScreen
import app.root.component.DefaultAppRoot
import app.ui.actions.AuthClickAction
import app.ui.scaffold.NavigationClickRef
import com.budiyev.android.codescanner.StandInCamera
import com.google.android.gms.auth.api.signin.StandInSignInHub
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.StoredSettings
import stubs.server.ApiServer

/**
 * From the app's start against the stand-in server: the account tab signs in with Google, authorises
 * a TV's QR key, and logs out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    companion object {
        private lateinit var server: ApiServer

        /**
         * Runs once before the class, so the address and the flag are set before Robolectric
         * creates the Application that reads them.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
            System.setProperty("remote_config.rc_is_enable_auth_system_v2", "true")
        }

        /**
         * Clearing both properties keeps later test classes in the same JVM from reaching this
         * stopped server.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("api_base_endpoint")
            System.clearProperty("remote_config.rc_is_enable_auth_system_v2")
            server.stop()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each pass advances the main looper by 20 ms and sleeps 20 ms of real time so server threads
     * progress; after 10 s the final assertTrue re-evaluates the condition and fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private val http = OkHttpClient()

    /**
     * Plays the TV: the path is appended to baseUrl plus api/v3/, a null json sends no body as a
     * GET requires, and the response is closed after its status and text are read.
     */
    private fun tv(method: String, path: String, json: String? = null): Pair<Int, String> {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl + "api/v3/" + path).method(method, body).build()
        return http.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun signsInAuthorisesATvAndLogsOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot
        // The test sends intents to this store and reads its state.
        val store = GlobalContext.get().get<ApplicationStoreWrapper>()

        // The bottom bar's account tab, then the sign-in row.
        NavigationClickRef(root, 5)()
        // The account tab's component appears asynchronously, so the router is read only after it
        // is active.
        waitFor { root.childStack.value.active.instance is ComponentAction }
        val router = (root.childStack.value.active.instance as ComponentAction).component as AccountRouterImpl
        val main = (router.childStack.value.active.instance as MainScreen).component
        AuthClickAction(main, 0)()
        shadowOf(Looper.getMainLooper()).idle()
        store.sendIntent(CollectSuspendLambda)
        // Peeking leaves the started intent in place; the next line takes it and answers it with
        // RESULT_OK and the data from StandInSignInHub.answer.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, StandInSignInHub.answer("anna@example.com", "Анна"))
        waitFor { (store.state.authState as? AccountAuthState)?.account?.email == "anna@example.com" }
        waitFor { router.childStack.value.active.instance is MainScreen }

        // A TV shows its key; the phone scans it; the TV's poll then gets tokens.
        val key = Regex("\"key\":\"(\\w+)\"").find(tv("GET", "auth/qr").second)!!.groupValues[1]
        // Before the phone scans it, the TV's poll with this key is refused with 400.
        assertEquals(400, tv("POST", "auth/qr/login", """{"key":"$key"}""").first)
        AuthClickAction(main, 1)()
        waitFor { router.childStack.value.active.instance is AuthTvScreen }
        val qr = (router.childStack.value.active.instance as AuthTvScreen).component
        (qr.childStack.value.active.instance as StoreComponentHolder).component.onScan()
        shadowOf(Looper.getMainLooper()).idle()
        // Hands the key to the scanner as if the camera had read it.
        StandInCamera.show(key)
        var poll = 0 to ""
        // poll keeps the last response; once it is 200 the || short-circuits, so waitFor's final
        // check does not send another login request.
        waitFor { poll.first == 200 || tv("POST", "auth/qr/login", """{"key":"$key"}""").also { poll = it }.first == 200 }
        assertTrue("accessToken" in poll.second)

        // Logging out clears the stored account and the token that requests carry.
        assertTrue(StoredSettings.getStoredString().isNotEmpty())
        store.sendIntent(PlaylistState)
        waitFor { store.state.authState == ClickIntent }
        // runBlocking reads the first DataStore snapshot, which must no longer hold the access
        // token.
        val prefs = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().data.first() }
        assertNull(prefs[PrefKeys.accessTokenKey])
        assertEquals("", StoredSettings.getStoredString())
    }
}
