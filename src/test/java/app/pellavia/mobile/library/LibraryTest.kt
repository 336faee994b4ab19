package app.pellavia.mobile.library

import android.os.Looper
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
class LibraryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun libraryShowsFavoriteAddedThroughTheStore() {
        val koin = GlobalContext.get()
        val lifecycle = LifecycleRegistry().apply { resume() }
        val context = DefaultComponentContext(lifecycle)
        val outputs = mutableListOf<Any>()
        val library = koin.get<HistoryComponent> { parametersOf(context, { it: Any -> outputs += it }) }
        val favorites = koin.get<ListStateSource> { parametersOf(context, { it: Any -> outputs += it }) }
        val history = koin.get<ListDataSource> { parametersOf(context, { it: Any -> outputs += it }) }

        koin.get<WatchlistStore>().accept(AddFavoriteIntent("42", "Title", "poster.jpg", "Country"))
        val deadline = System.currentTimeMillis() + 5000
        while (library.model.value.favoriteList.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("42", (library.model.value.favoriteList.single() as app.engine.favorites.FavoriteItem).id)

        library.onWatchListMoreClick()
        favorites.onItemClick(library.model.value.favoriteList.single() as app.engine.favorites.FavoriteItem)
        history.onBackClicked()
        assertEquals(OnHistoryMoreClicked.INSTANCE, outputs[0])
        assertTrue(outputs[1] is FavoriteItemAction)
        assertEquals(OnBackClicked.INSTANCE, outputs[2])
    }
}
