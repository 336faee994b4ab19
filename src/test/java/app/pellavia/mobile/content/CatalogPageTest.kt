package app.pellavia.mobile.content

import app.catalog.model.FilterRequest
import app.content.ContentRepository
import app.paging2.toVideoListItem
import app.source.ContentRepository as ScreenContentRepository
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import org.robolectric.RuntimeEnvironment
import app.pellavia.mobile.di.properties
import modules.AppModules
import java.util.concurrent.TimeUnit
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CatalogPageTest {
    private val server = MockWebServer()

    // Koin is started again the way MainApplication starts it, with the API base on the server.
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

    @Test
    fun catalogPageIsMappedThroughTheRepository() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"result":[{"countries":[{"id":3,"name":"Франция"}],"genres":[{"id":7,"name":"Драма"}],
                "id":42,"poster":{"medium":"m.jpg","mediumThumbnail":null,"original":"o.jpg"},
                "rating":{"imdb":{"id":"tt1","rating":"7.5"}},"title":{"original":"Title","translated":"Название"},
                "releaseYear":2020}],"pagination":{"currentPage":2,"hasNextPage":true}},"message":"","success":true}"""
            )
        )
        val koin = GlobalContext.get()
        assertTrue(koin.get<ScreenContentRepository>() is app.paging2.ContentRepositoryImpl)

        val request = FilterRequest(contentTypes = listOf("1"), genres = listOf("7", "8"), page = 2)
        val response = koin.get<ContentRepository>().search(
            request.contentTypes, request.genres, request.dubbers, request.countries, request.dates,
            request.ratings, request.orderBy.code, request.ratingBy.code, request.page, request.limit
        )

        val recorded = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals(
            "/api/v3/contents?typeIds%5B%5D=1&genreIds%5B%5D=7&genreIds%5B%5D=8&orderBy=dateAndReleaseYear&page=2&limit=20",
            recorded.path
        )
        val page = (response as NetworkResponse.Success).body.data
        assertTrue(page.paging.hasNextPage)
        val item = page.list.single().toVideoListItem()
        assertEquals(42L, item.id)
        assertEquals("Название", item.title)
        assertEquals("7.5", item.rating)
        assertEquals("2020", item.year)
        assertEquals("Франция", item.country)
        assertEquals(listOf("Драма"), item.genres)
    }
}
