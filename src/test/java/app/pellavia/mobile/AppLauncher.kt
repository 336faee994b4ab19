package app.pellavia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.fragment.NavHostFragment
import app.pellavia.mobile.feat.main.MainFragment
import app.ui.scaffold.NavigationClickRef
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServer

/**
 * Starts the app in its host (the README's start command): the real Application and MainActivity,
 * lets the main looper run, and saves what the screen shows as PNG files in target/screens.
 * Without -Dapi_base_endpoint it talks to the API server of stubs/server, started on a free port.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class AppLauncher {
    companion object {
        // Runs before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (System.getProperty("api_base_endpoint") == null) {
                val server = ApiServer(ApiServer.load()).start()
                System.setProperty("api_base_endpoint", server.baseUrl)
                println("API server: ${server.baseUrl}")
            }
            // The remote configuration turns the account's sign-in on unless told otherwise.
            if (System.getProperty("remote_config.rc_is_enable_auth_system_v2") == null) {
                System.setProperty("remote_config.rc_is_enable_auth_system_v2", "true")
            }
        }
    }

    @Test
    fun start() {
        // The host's network counts as online, as a device's would.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            },
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("app.seconds", "5").toLong()
        val dir = File(System.getProperty("app.screens", "target/screens")).apply { mkdirs() }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState
        // The first screen, then each tab as the bottom bar opens it.
        val tabs = listOf<Pair<String, () -> Unit>>(
            "main" to {},
            "catalog" to NavigationClickRef(root, 3),
            "library" to NavigationClickRef(root, 4),
            "account" to NavigationClickRef(root, 5),
        )
        for ((name, open) in tabs) {
            open()
            for (second in 1..seconds) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                Thread.sleep(200)
            }
            shadowOf(Looper.getMainLooper()).idle()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(dir, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }
}
