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

class TvAuthTest : AccountServerTest() {
    @Test
    fun scannedTvCodeIsAuthorisedAndTheTvSignInCloses() {
        val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        val qr = GlobalContext.get().get<QrRoot> { parametersOf(context, { it: Any -> outputs += it }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { QrRootContent(qr) }
        shadowOf(Looper.getMainLooper()).idle()

        (qr.childStack.value.active.instance as StoreComponentHolder).component.onScan()
        shadowOf(Looper.getMainLooper()).idle()
        StandInCamera.show("TV-KEY-7")
        waitFor { requests.any { it.startsWith("POST /api/v3/auth/qr/authorize") } }
        assertTrue(requests.single { "qr/authorize" in it }.contains("\"key\":\"TV-KEY-7\""))

        // The result's continue button hands Close to the router.
        waitFor { qr.childStack.value.active.instance.let { it is app.component3.CoreComponentHolder && (it.handle as app.auth.qr.QrAuthComponent).state.value.isSuccess } }
        ((qr.childStack.value.active.instance as app.component3.CoreComponentHolder).handle as app.auth.qr.QrAuthComponent).onComplete()
        waitFor { outputs == listOf(QrRoot.Output.Close) }
    }
}
