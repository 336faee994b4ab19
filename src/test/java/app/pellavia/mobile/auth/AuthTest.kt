package app.pellavia.mobile.auth

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.account.store.AccountAuthState
import app.account.store.ApplicationStoreWrapper
import app.account.store.ClickIntent
import app.account.store.CollectSuspendLambda
import app.account.store.PlaylistState
import app.auth.qr.QrRootContent
import app.component3.StoreComponentHolder
import app.pellavia.mobile.di.properties
import app.prefs.PrefKeys
import app.auth.qr.QrRoot
import feature.account.AccountAuth
import feature.account.AccountStateHolder
import org.koin.core.parameter.parametersOf
import app.signin.SignInScreen
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.budiyev.android.codescanner.StandInCamera
import com.google.android.gms.auth.api.signin.StandInSignInHub
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.AppModules
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The sign-in screens are created through Koin with the parameters that the account router passes.
// Compose runs once per JVM: each class that composes holds one test.
@RunWith(RobolectricTestRunner::class)
abstract class AccountServerTest {
    private val server = MockWebServer()
    protected val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += "${request.method} ${request.path} ${request.body.readUtf8()}" }
                return when (request.path) {
                    "/api/v3/auth/login" -> ok("""{"accessToken":"T1","expiresIn":3600,"tokenType":"Bearer"}""")
                    "/api/v3/me" -> ok("""{"avatar":null,"email":"ann@example.org","id":5,"name":"Ann"}""")
                    "/api/v3/auth/qr/authorize" -> MockResponse().setBody("ok")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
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

    private fun ok(data: String) = MockResponse().setBody("""{"data":$data,"message":"","success":true}""")

    protected fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    protected val outputs = mutableListOf<Any>()
    protected val store get() = GlobalContext.get().get<ApplicationStoreWrapper>()
    protected val prefs get() = runBlocking { GlobalContext.get().get<DataStore<Preferences>>().data.first() }
}

class AuthTest : AccountServerTest() {
    @Test
    fun googleSignInStoresTheServersTokensAndShowsTheUser() {
        val holder = GlobalContext.get().get<AccountStateHolder> { parametersOf({ it: Any -> outputs += it }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SignInScreen(holder) }
        shadowOf(Looper.getMainLooper()).idle()

        // The sign-in button: the store's label opens Google's account chooser.
        store.sendIntent(CollectSuspendLambda)
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, StandInSignInHub.answer("ann@example.org", "Ann"))

        waitFor { outputs == listOf(AccountAuth.Output.Close) }
        assertTrue(requests.any { it.startsWith("POST /api/v3/auth/login") && "\"code\":\"google-code:ann@example.org\"" in it })
        assertEquals("T1", prefs[PrefKeys.accessTokenKey])
        waitFor { (store.state.authState as? AccountAuthState)?.account?.name == "Ann" }
    }

    @Test
    fun logoutClearsTheStoredData() {
        runBlocking {
            GlobalContext.get().get<DataStore<Preferences>>().edit {
                it[PrefKeys.userIsLoggedInKey] = true
                it[PrefKeys.accessTokenKey] = "T1"
                it[PrefKeys.accountNameKey] = "Ann"
            }
        }
        waitFor { store.state.authState is AccountAuthState }
        store.sendIntent(PlaylistState)
        waitFor { store.state.authState == ClickIntent }
        assertNull(prefs[PrefKeys.accessTokenKey])
        assertNull(prefs[PrefKeys.accountNameKey])
    }
}
