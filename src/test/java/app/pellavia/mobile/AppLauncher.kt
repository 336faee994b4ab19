package app.pellavia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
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
        }
    }

    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val seconds = System.getProperty("app.seconds", "5").toLong()
        val dir = File(System.getProperty("app.screens", "target/screens")).apply { mkdirs() }
        for (second in 1..seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(200)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(dir, "main.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
