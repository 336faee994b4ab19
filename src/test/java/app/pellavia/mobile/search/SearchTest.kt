package app.pellavia.mobile.search

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.text.input.TextFieldValue
import app.pellavia.mobile.di.properties
import app.search.SearchContentState
import app.search.model.CategoryFilm
import app.search.model.CategoryUnknown
import app.search2.SearchContentItemOutput
import app.search2.SearchHolder
import app.search4.CategorySelected
import app.search4.QuerySubmitted
import app.search4.SearchItemSelected
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import modules.AppModules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme
import ui.search.SearchScreen

// The root creates the search screen through Koin with its output callback as the one parameter.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class SearchTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // The search waits 500 ms after typing: the main looper's clock has to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun queryFindsTitlesThatOpenAndAreRemembered() {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"result":[
                {"countries":[{"id":3,"name":"Франция"}],"genres":[{"id":7,"name":"Драма"}],"id":42,
                "poster":{"medium":"m.jpg","mediumThumbnail":null,"original":"o.jpg"},"rating":{},
                "title":{"original":"Title","translated":"Начало"},"releaseDate":null,"releaseYear":2010,"isFilm":true},
                {"countries":[],"genres":[],"id":43,"poster":{"medium":null,"mediumThumbnail":null,"original":null},"rating":{},
                "title":{"original":"Beginning","translated":null},"releaseDate":"2019-05-03","releaseYear":null,"isSerial":true}],
                "pagination":{"currentPage":1,"hasNextPage":false}},"message":"","success":true}"""
            )
        )
        val outputs = mutableListOf<SearchContentItemOutput>()
        val holder = GlobalContext.get().get<SearchHolder> { parametersOf({ it: SearchContentItemOutput -> outputs += it }) }
        assertTrue(holder.searchStore.state.queryResult.isEmpty())

        holder.searchStore.accept(QuerySubmitted(TextFieldValue("Нач")))
        waitFor { holder.searchStore.state.queryResult.size == 2 }
        assertEquals("/api/v3/contents/search?q=%D0%9D%D0%B0%D1%87", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val state = holder.searchStore.state
        assertEquals(listOf("Начало", "Beginning"), state.queryResult.map { it.title })
        assertEquals("2019", state.queryResult[1].year)
        assertEquals(CategoryUnknown, state.searchCategories.first())
        assertEquals(3, state.searchCategories.size)

        holder.searchStore.accept(CategorySelected(CategoryFilm))
        waitFor { holder.searchStore.state.activeCategory == CategoryFilm }
        assertEquals(listOf("42"), holder.searchStore.state.queryResultFiltered.map { it.id })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { Surface(color = MaterialTheme.colors.background) { SearchScreen(holder) } }
        }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "search.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A picked title goes to the host and into the history.
        val picked = holder.searchStore.state.queryResultFiltered.single()
        holder.searchStore.accept(SearchItemSelected(picked))
        holder.output(SearchContentState(picked))
        waitFor { holder.searchStore.state.queryHistory.isNotEmpty() }
        assertEquals("42", (outputs.single() as SearchContentState).content.id)
        assertEquals(listOf("42"), holder.searchStore.state.queryHistory.map { it.id })
    }
}
