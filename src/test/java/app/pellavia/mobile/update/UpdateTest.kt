/*
 * Runs the update check and download end to end against a MockWebServer. setUp marks the network
 * as validated, starts WorkManager through the startup provider, and starts Koin with the app's
 * modules but with the API base pointed at the server. checkVersion queues a version response and
 * initialises a store binding taken from Koin. The tests check that build 63 is offered and build
 * 62 is not, draw the screen to a PNG, download and verify the APK and hand it to an install
 * intent, and expect an error label when the checksum is wrong.
 */
package app.pellavia.mobile.update

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.imaging2.UpdateError
import app.pellavia.mobile.feat.update.viewmodel.FileDownloadWorker
import app.pellavia.mobile.di.properties
import app.updates.UpdateComponent
import app.updates.UpdateStoreBinding
import com.arkivanov.mvikotlin.core.rx.Observer
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import modules.AppModules
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import theme.AppTheme
import update.PlaylistActions
import update.showNewVersion

// The account router creates the update screen through Koin with its output as the one parameter.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class UpdateTest {
    private val server = MockWebServer()
    private val apk = "apk bytes".toByteArray()
    /**
     * Lowercase hex of the MD5 digest, two digits per byte, which makes 32 characters; it is sent
     * as the checksum the download is checked against.
     */
    private val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
    /**
     * Every output the binding's callback receives, in order; checkVersion passes in a callback
     * that appends here.
     */
    private val outputs = mutableListOf<Any>()

    @Before
    fun setUp() {
        server.start()
        // The device is online: the worker waits for a validated network.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        )
        // The app runs in its own main process, where WorkManager runs work.
        RuntimeEnvironment.getApplication().applicationInfo.processName = "app.pellavia.mobile"
        // WorkManager starts from the manifest's startup provider, as on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "app.pellavia.mobile.androidx-startup")
        // startKoin fails when a context is already running, so any earlier one is stopped first.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // Adding the pair to the map replaces api_base_endpoint, so the app's API calls go to
            // the mock server.
            properties(properties + ("api_base_endpoint" to server.url("/").toString()))
            modules(AppModules.all())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // WorkManager is kept per process: the next test's application starts its own.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // Clearing the delegate, and AppInitializer's instance below, lets the startup provider
        // initialise WorkManager again in the next test.
        WorkManagerImpl.setDelegate(null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        server.shutdown()
    }

    /**
     * Polls for up to 10000 ms. Each round advances the main looper by 20 ms and sleeps 20 ms of
     * real time so that network and worker threads can progress. On timeout it returns without
     * failing, so the caller's next assertion reports the problem.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Queues one version response and returns a new binding whose store has finished loading it.
     * For build 63 the body gives semantic version 1.6.63 and sets direct-url to /app.apk on the
     * same server.
     */
    private fun checkVersion(build: Int, checksum: String = md5): UpdateStoreBinding {
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"buildVersion":$build,"changelog":"Новое","importanceLevel":1,"name":"Pellavia",
                "semanticVersion":"1.6.$build","url":"${server.url("/site")}","direct-url":"${server.url("/app.apk")}",
                "checksum":"$checksum"},"message":"","success":true}"""
            )
        )
        // The lambda is the binding's one parameter, so each output it is given lands in outputs.
        val binding = GlobalContext.get().get<UpdateStoreBinding> { parametersOf({ it: Any -> outputs += it }) }
        // init starts the store, which sends the version request; waitFor then returns once
        // isLoading is false.
        binding.updateStore.init()
        waitFor { !binding.updateStore.state.isLoading }
        return binding
    }

    @Test
    fun newerServerVersionIsShownAndTheSameIsNot() {
        val binding = checkVersion(63)
        assertEquals("/api/v3/app/version", server.takeRequest().path)
        assertTrue(binding.updateStore.state.updateMeta!!.isUpdateAvailable)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { showNewVersion(binding) } }
        // Twenty rounds of idling with 50 ms sleeps give composition about one second of real time
        // to settle before the draw.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        // The qualifiers give a 400 by 800 dp screen at xhdpi, which is two pixels per dp, so 800
        // by 1600 px; native graphics mode makes draw paint real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target/screens if it
        // is missing.
        File(File("target/screens").apply { mkdirs() }, "update.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        binding.onAction(PlaylistActions.Close)
        assertEquals(listOf(UpdateComponent.Output.Close), outputs)

        assertFalse(checkVersion(62).updateStore.state.updateMeta!!.isUpdateAvailable)
    }

    @Test
    fun updateDownloadsVerifiesAndInstallsTheApk() {
        val binding = checkVersion(63)
        // MockWebServer serves queued responses in order, so the first request after the version
        // check gets the APK bytes.
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        // A second tap while the download runs starts no second one.
        binding.onAction(PlaylistActions.Update)
        binding.onAction(PlaylistActions.Update)
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started as
        // soon as one appears.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        val intent = started!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The last segment of the intent's URI is the downloaded file's name, which is looked up
        // in the downloads folder under the cache.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "downloads/${intent.data!!.lastPathSegment}")
        assertTrue(file.readBytes().contentEquals(apk))
        // single() throws unless exactly one work item carries the worker's tag, and that item's
        // output URI must equal the intent's.
        val work = GlobalContext.get().get<WorkManager>().getWorkInfosByTag(FileDownloadWorker::class.java.name).get().single()
        assertEquals(intent.data.toString(), work.outputData.getString("key_file_uri"))
    }

    @Test
    fun wrongChecksumFails() {
        // Thirty-two zeros have the length of a hex MD5 but do not match the digest of apk.
        val binding = checkVersion(63, checksum = "0".repeat(32))
        val errors = mutableListOf<UpdateError>()
        // Labels reach only observers that subscribed before they were published, so the observer
        // is attached before the download starts.
        binding.updateStore.labels(object : Observer<UpdateError> {
            override fun onNext(value: UpdateError) { errors += value }
            override fun onComplete() {}
        })
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        binding.onAction(PlaylistActions.Update)
        waitFor { errors.isNotEmpty() }
        assertEquals(listOf(UpdateError("Downloading failed!")), errors)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
