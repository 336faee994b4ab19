package app.pellavia.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.isVisible
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ApiServer

// From the start on a phone of 360 by 740 dp, by touch: each control touched lies on the screen, is
// not 0 px, shows something against what is around it, and its touch reaches it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneWalkTest {
    companion object {
        // Runs before Robolectric creates the Application, which reads the base address.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("api_base_endpoint", ApiServer(ApiServer.load()).start().baseUrl)
            System.setProperty("remote_config.rc_is_enable_auth_system_v2", "true")
        }
    }

    private lateinit var activity: MainActivity
    private val cut = HashSet<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // The app's windows, the top one last.
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }
    }

    // Draws the window, which lays Compose out, into a bitmap.
    private fun draw(window: View): Bitmap =
        Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }

    private fun label(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString()

    // Where the control with this text, description or view id lies in the window, if it is shown;
    // one with room on the screen before one without.
    private fun find(window: View, name: String): Rect? {
        val found = ArrayList<Rect>()
        fun search(node: SemanticsNode) {
            if (label(node) == name) {
                node.boundsInWindow.let { found += Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
                // A text with more lines than its place holds is cut off.
                val layouts = ArrayList<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }
                if (layouts.any { it.didOverflowHeight }) cut += name
            }
            node.children.forEach { search(it) }
        }
        fun search(view: View) {
            if (!view.isShown) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (id == name || (view as? TextView)?.text?.toString() == name) found += Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            if (view is ViewRootForTest) search(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) search(view.getChildAt(i))
        }
        search(window)
        return found.firstOrNull { !it.isEmpty && Rect(0, 0, window.width, window.height).contains(it) } ?: found.firstOrNull()
    }

    // The control must be on the screen, not 0 px and, unless it holds a picture that may be dark
    // (a video), show.
    private fun check(name: String, picture: Boolean = false): Rect {
        val window = windows().last()
        val bitmap = draw(window)
        val bounds = find(window, name)
        assertTrue("$name is not on the screen", bounds != null)
        bounds!!
        assertTrue("$name is 0 px: $bounds", bounds.width() > 0 && bounds.height() > 0)
        assertTrue("$name is off the screen: $bounds", Rect(0, 0, window.width, window.height).contains(bounds))
        assertTrue("$name is cut off", name !in cut)
        // Its pixels and a rim of 4 px around them must hold light and dark.
        val lum = IntArray(2).also { it[0] = 255 }
        for (x in maxOf(0, bounds.left - 4) until minOf(window.width, bounds.right + 4)) {
            for (y in maxOf(0, bounds.top - 4) until minOf(window.height, bounds.bottom + 4)) {
                val pixel = bitmap.getPixel(x, y)
                val value = (Color.red(pixel) * 3 + Color.green(pixel) * 6 + Color.blue(pixel)) / 10
                lum[0] = minOf(lum[0], value)
                lum[1] = maxOf(lum[1], value)
            }
        }
        assertTrue("$name does not show against its background", picture || lum[1] - lum[0] >= 96)
        return bounds
    }

    // Touches the control, which must pass [check], and the touch must lead to [reached].
    private fun touch(name: String, picture: Boolean = false, reached: () -> Boolean) {
        val bounds = check(name, picture)
        val window = windows().last()
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        var waited = 0
        while (!reached() && waited++ < 100) settle(100)
        settle(300)
        val screen = File("target/screens", "walk-$name.png").apply { parentFile!!.mkdirs() }
        screen.outputStream().use { draw(windows().last()).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue("the touch on $name did not reach it", reached())
    }

    private fun shows(name: String) = windows().last().let { window ->
        draw(window)
        find(window, name)?.let { !it.isEmpty && Rect(0, 0, window.width, window.height).contains(it) } == true
    }

    @Test
    fun eachScreenIsReachedByTouchFromTheStart() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            },
        )
        // WorkManager starts from the manifest's startup provider in the app's own process.
        RuntimeEnvironment.getApplication().applicationInfo.processName = "app.pellavia.mobile"
        Robolectric.setupContentProvider(InitializationProvider::class.java, "app.pellavia.mobile.androidx-startup")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(2000)

        // The tabs, the catalogue's filter sheet and one filter's choices.
        touch("Каталог") { shows("Фильтр") }
        touch("Фильтр") { shows("Сбросить фильтр") }
        check("Сбросить фильтр")
        touch("Тип") { shows("Фильмы") }
        check("Очистить")
        touch("Фильмы") { true }
        touch("Применить") { shows("Сбросить фильтр") && shows("Фильмы") }
        touch("Библиотека") { shows("История просмотров") }
        touch("История просмотров") { shows("История просмотров пуста") }
        activity.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        touch("Ещё") { shows("Настройки") }
        touch("Настройки") { shows("Закладки") }
        touch("Закладки") { shows(activity.getString(R.string.msg_clear_history)) }
        touch(activity.getString(R.string.msg_clear_history)) { shows("OK") }
        touch("Cancel") { !shows("OK") }

        // A title from the home screen, its voice-over and the player's controls.
        touch("Главная") { shows("Со звезды") }
        touch("Со звезды") { shows("Смотреть") }
        check("Драма, Фантастика")
        touch("Смотреть") { shows("Полоса Звука") }
        touch("Полоса Звука") { shows("exoPlayerView") }
        settle(2000)
        touch("exoPlayerView", picture = true) { shows("playbackSpeed") }
        listOf("back", "track_selection_view", "enterPipMode", "lock_enable", "exo_play_pause", "exo_position", "exo_duration").forEach { check(it) }
        touch("playbackSpeed") { windows().size == 2 }
        touch("1.5x") { windows().size == 1 }
    }
}
