/*
 * Builds a content menu model for one title and checks its action list and what each action hands
 * to the output handler. It then draws the account screen content with the same actions inside a
 * Robolectric activity and saves it as a PNG. Outputs are gathered in emission order, so the
 * asserted indices depend on the actions being invoked by id from 0 to 4.
 */
package app.pellavia.mobile.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.account.ui.AccountScreenContent
import app.account.ui.ActionReference
import app.item.ItemAdded
import app.item.ItemNoOp
import app.item.ItemRemoved
import app.item.ItemSelected
import app.item.ItemToggled
import app.items.ItemListModel
import app.menu.component.ContentMenu
import app.menu.model.ContentMenuItem
import app.menu.model.DefaultAction
import app.menu.model.DetailsAction
import app.menu.model.FavoriteAction
import app.menu.model.HistoryAction
import app.menu.model.PlayAction
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme

// The root builds the menu of a title directly, with its content menu output handler.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ContentMenuTest {
    @After
    fun tearDown() {
        // Clears the global Koin context after each test, so a later startKoin, which refuses to
        // run beside an existing context, can succeed.
        stopKoin()
    }

    @Test
    fun menuOffersItsActionsAndHandsOnChoices() {
        val item = ContentMenuItem("42", "poster.jpg", "Название", "Франция, 2020", "Франция", isFavorite = true,
            isFromFavorite = true, hasContentInHistory = true)
        val outputs = mutableListOf<ContentMenu.Output>()
        val menu: ContentMenu = ItemListModel(item, { outputs += it })
        assertEquals(listOf(FavoriteAction, HistoryAction, DetailsAction, PlayAction, DefaultAction), menu.listComponent.actions)

        // Five invocations yield eight outputs, so some actions emit more than one. Only indices 0
        // to 3, 5 and 7 are checked, and the size check catches any extra output.
        for (id in 0..4) ActionReference(menu, id)()
        // With isFavorite true, the first action's toggle comes out disabled.
        assertFalse((outputs[0] as ItemToggled).enabled)
        assertEquals(ItemNoOp, outputs[1])
        assertEquals(ItemNoOp, outputs[2])
        assertEquals("42", (outputs[3] as ItemSelected).item.id)
        assertTrue(outputs[5] is ItemAdded)
        assertTrue(outputs[7] is ItemRemoved)
        assertEquals(8, outputs.size)

        // setup() takes the activity through create, start and resume, so setContent composes into
        // an attached window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                Surface(color = MaterialTheme.colors.surface) {
                    AccountScreenContent(item, menu.listComponent.actions, {}, {}, {}, {}, {})()
                }
            }
        }
        // Each of the 20 rounds moves the main looper's clock 50 ms and sleeps 50 ms of real time.
        // That is about one second of each, so composition, layout and background work can settle
        // before drawing.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        // With the qualifiers above (400 by 800 dp at xhdpi, density 2), the bitmap comes to about
        // 800 by 1600 px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        // The path is relative to the working directory, and the file is overwritten on each run.
        File(dir, "content-menu.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
