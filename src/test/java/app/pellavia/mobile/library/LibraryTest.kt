/*
 * Builds the library's three components straight from Koin, feeds a favourite through
 * WatchlistStore, and checks what each component emits from its callbacks. It then renders each
 * component's screen in a bare ComponentActivity and saves it as a PNG. All three components share
 * one resumed component context and a callback that appends to one outputs list, so the order of
 * calls fixes the order of outputs.
 */
package app.pellavia.mobile.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.paging.compose.FavoriteListScreen
import app.paging.compose.HistoryListScreen
import app.paging.compose.LibraryScreen
import org.robolectric.Robolectric
import theme.AppTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.ui.actions2.FavoriteItemAction
import app.ui.actions2.HistoryComponent
import app.ui.actions2.ListDataSource
import app.ui.actions2.ListStateSource
import app.ui.actions2.OnBackClicked
import app.ui.actions2.OnHistoryMoreClicked
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import watchlist.AddFavoriteIntent
import watchlist.WatchlistStore

// The root creates the library and its lists through Koin with (componentContext, output).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LibraryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun libraryShowsFavoriteAddedThroughTheStore() {
        val koin = GlobalContext.get()
        // Resumed up front, so components tied to this lifecycle start their work immediately.
        val lifecycle = LifecycleRegistry().apply { resume() }
        val context = DefaultComponentContext(lifecycle)
        val outputs = mutableListOf<Any>()
        // Koin parameters are positional: the context first, then the output callback.
        val library = koin.get<HistoryComponent> { parametersOf(context, { it: Any -> outputs += it }) }
        val favorites = koin.get<ListStateSource> { parametersOf(context, { it: Any -> outputs += it }) }
        val history = koin.get<ListDataSource> { parametersOf(context, { it: Any -> outputs += it }) }

        // The favourite goes in through the store, not the component; the loop below gives the
        // library's model up to 5 s to show it.
        koin.get<WatchlistStore>().accept(AddFavoriteIntent("42", "Title", "poster.jpg", "Country"))
        val deadline = System.currentTimeMillis() + 5000
        while (library.model.value.favoriteList.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() also asserts that there is exactly one favourite.
        assertEquals("42", (library.model.value.favoriteList.single() as app.engine.favorites.FavoriteItem).id)

        library.onWatchListMoreClick()
        favorites.onItemClick(library.model.value.favoriteList.single() as app.engine.favorites.FavoriteItem)
        history.onBackClicked()
        // The outputs are read straight after the calls, so they must arrive synchronously and in
        // call order: the more click, then the favourite click, then back.
        assertEquals(OnHistoryMoreClicked.INSTANCE, outputs[0])
        assertTrue(outputs[1] is FavoriteItemAction)
        assertEquals(OnBackClicked.INSTANCE, outputs[2])

        // The three screens draw from these components.
        for (screen in 0..2) {
            // A fresh ComponentActivity for each screen, so each screen is drawn alone.
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                AppTheme {
                    Surface(color = MaterialTheme.colors.background) {
                        when (screen) {
                            0 -> LibraryScreen(library)
                            1 -> FavoriteListScreen(favorites)
                            else -> HistoryListScreen(history)
                        }
                    }
                }
            }
            // Twenty rounds of idle plus a 50 ms sleep give composition and loading about a second
            // to settle before drawing.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            // The files are named library-0, -1 and -2 after screen and overwrite those from
            // earlier runs.
            File(dir, "library-$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
