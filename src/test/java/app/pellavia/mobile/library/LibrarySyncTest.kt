/*
 * Follows the library's favourites and watch history through sign-in. Entries made while signed
 * out are queued locally; after registerDevice the queue reaches the account, and the account's
 * history comes back into the library. The test drives the app through the DefaultAppRoot reached
 * from MainActivity and its libraryStore. It checks the account side by calling the server's v3
 * endpoints directly with OkHttp and a bearer token. waitFor advances the main looper's clock
 * between checks, and shown draws the window so Compose lays it out before its texts are read.
 */
package app.pellavia.mobile.library

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.action.SortAction
import app.auth2.AuthRepository
import app.history.sync.AuthorizedHistorySync
import app.pellavia.mobile.MainActivity
import app.pellavia.mobile.R
import app.paging.events.IdleState
import app.pellavia.mobile.feat.main.MainFragment
import app.root.component.DefaultAppRoot
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.SyncRepository
import stubs.server.ApiServer
import watchlist.AddFavoriteIntent
import watchlist.RemoveFavoriteIntent

// The app runs against the stand-in server from MainActivity; the account's lists are read over HTTP.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LibrarySyncTest {
    companion object {
        private lateinit var server: ApiServer

        // The base address is read when the Application starts.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer(ApiServer.load()).start()
            System.setProperty("api_base_endpoint", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("api_base_endpoint")
            server.stop()
        }
    }

    /**
     * Used only by call, for requests made directly to the server.
     */
    private val http = OkHttpClient()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Sends a request under api/v3/ and parses the reply body as a JSON object. The method
     * defaults to POST when a body is given and to GET otherwise, and a null token sends no
     * Authorization header.
     */
    private fun call(path: String, token: String?, body: okhttp3.RequestBody? = null, method: String = if (body == null) "GET" else "POST"): JsonObject {
        val request = Request.Builder().url(server.baseUrl + "api/v3/" + path).method(method, body)
        token?.let { request.header("Authorization", "Bearer $it") }
        // use closes the response after the body has been read.
        return http.newCall(request.build()).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    // Content ids of the account's favourites or watch histories.
    private fun accountIds(list: String, token: String) = call("me/$list?page=1&limit=20", token)["data"]!!.jsonObject["result"]!!
        .jsonArray.map { it.jsonObject["content"]!!.jsonObject["id"]!!.jsonPrimitive.content }

    /**
     * Checks up to 400 times. Each miss advances the looper clock by step, running main-thread
     * work that falls due, then sleeps 20 ms for background threads; with the default 200 ms step
     * that is up to 80 s of looper time.
     */
    private fun waitFor(step: Duration = Duration.ofMillis(200), condition: () -> Boolean) {
        repeat(400) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
        // The final check turns a timeout into a failed assertion.
        assertTrue(condition())
    }

    // Draws the window (which lays it out), saves it and returns the texts on it.
    private fun shown(activity: Activity): List<String> {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Every call overwrites the same PNG, so only the last frame drawn is kept.
        File("target/screens").mkdirs()
        File("target/screens/library-empty.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(view)
    }

    /**
     * Gathers texts from every Compose root in the view tree; views that are neither groups nor
     * Compose roots give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> mutableListOf<String>().also { collect(view.semanticsOwner.unmergedRootSemanticsNode, it) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, into: MutableList<String>) {
        // Pre-order: a node's own Text entries come before its children's, so the list follows the
        // semantics tree.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collect(it, into) }
    }

    @Test
    fun favouritesAndHistoryFollowTheAccount() {
        // Marks the active network as validated before the activity starts, so any connectivity
        // check in the app sees the device online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        // Reaches the Decompose root through the nav host's primary fragment; each cast fails if
        // the structure is different.
        val root = (navHost.childFragmentManager.primaryNavigationFragment as MainFragment).uiState as DefaultAppRoot

        // An empty library: the favourites list shows its empty state.
        root.handleDeeplink("mvl://favorite")
        // Polled through shown, because the empty title only shows once the favourites screen is
        // composed and laid out.
        val empty = activity.getString(R.string.favorite_empty_title)
        waitFor { empty in shown(activity) }

        // Signed out, the favourite is kept locally and listed in the library.
        root.openLibrary()
        // The cast fails if openLibrary did not make a SortAction the active child; its component
        // supplies the model that the waits read.
        val library = (root.childStack.value.active.instance as SortAction).component
        // Content 4 here is the same id that is later sent to the account as contentId 4.
        root.libraryStore.accept(AddFavoriteIntent("4", "Title", "poster.jpg", "Country"))
        waitFor { library.model.value.favoriteList.any { (it as app.engine.favorites.FavoriteItem).id == "4" } }
        // One added and removed again leaves a removal of a favourite that the account doesn't hold.
        root.libraryStore.accept(AddFavoriteIntent("5", "Title", "poster.jpg", "Country"))
        waitFor { library.model.value.favoriteList.any { (it as app.engine.favorites.FavoriteItem).id == "5" } }
        root.libraryStore.accept(RemoveFavoriteIntent("5"))
        waitFor { library.model.value.favoriteList.none { (it as app.engine.favorites.FavoriteItem).id == "5" } }

        // The account already has a watched episode from another device.
        val login = """{"code":"google-code:anna@example.com","deviceId":"tv"}""".toRequestBody()
        // Signs in directly against the server only to get a token for checking the account; the
        // app is still signed out.
        val token = call("auth/login", null, login)["data"]!!.jsonObject["accessToken"]!!.jsonPrimitive.content
        // Records progress for content 4 on the account: stoppedAt 300 of duration 1000 on episode
        // 412. These two values are expected back later as the library entry's position and
        // episode.
        val watched = FormBody.Builder().add("contentId", "4").add("playlistId", "4").add("seasonId", "41")
            .add("episodeId", "412").add("pritatorId", "1").add("duration", "1000").add("stoppedAt", "300").build()
        call("me/watch-histories2", token, watched)
        // Before the app signs in, the account holds no favourites, so a 4 found later can only
        // have come from the queue.
        assertTrue(accountIds("favorites2", token).isEmpty())

        // After sign-in the queued favourite reaches the account and the account's history is merged.
        assertTrue(runBlocking { GlobalContext.get().get<AuthRepository>().registerDevice("google-code:anna@example.com") }.isSuccess)
        // Polls the server until the favourites are exactly 4, so the removal of 5 must not have
        // added anything.
        waitFor { accountIds("favorites2", token) == listOf("4") }
        // That removal is taken as done and leaves the queue.
        val queue = GlobalContext.get().get<SyncRepository>()
        waitFor { runBlocking { queue.getSyncItems(IdleState.instance) }.isEmpty() }
        waitFor { library.model.value.watchList.any { (it as history.HistoryItem).id == "4" } }
        // single() also asserts that the only history entry is the one from the account.
        val entry = library.model.value.watchList.single() as history.HistoryItem
        assertEquals(300L to "412", entry.currentPosition to entry.episode)
        assertEquals(listOf("4"), library.model.value.favoriteList.map { (it as app.engine.favorites.FavoriteItem).id })

        // Removing the favourite and clearing the history reach both sides.
        root.libraryStore.accept(RemoveFavoriteIntent("4"))
        // Runs the signed-in history sync at once instead of waiting for it to be triggered.
        runBlocking { GlobalContext.get().get<AuthorizedHistorySync>().syncIfLoggedIn() }
        waitFor { library.model.value.favoriteList.isEmpty() && library.model.value.watchList.isEmpty() }
        // With a 1 s step the wait allows up to 400 s of looper time for both account lists to
        // empty.
        waitFor(Duration.ofSeconds(1)) { accountIds("favorites2", token).isEmpty() && accountIds("watch-histories2", token).isEmpty() }
    }
}
