package app.report

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.report5.CastScreen
import app.report.api.ReportResult
import app.report.api.ReportViewModel
import app.report3.RateLimited
import app.report3.ReferenceKey
import app.report3.ReportModel
import app.report3.ReportReason
import app.report3.ReportSource
import app.report3.ReportSubject
import app.report3.ReportSuccess
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import theme.AppTheme
import java.io.File

// The report screen's component, made through Koin with the parameters the root passes.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ReportComponentTest {
    private val reasons = listOf(ReportReason(1, "Не работает видео"), ReportReason(2, "Нет звука"))
    private val sent = ArrayList<ReportModel>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun choosesReasonAndSendsReport() {
        val component = reportComponent()
        val events = ArrayList<ReportUiEvent>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        component.events.onEach { events += it }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        val first = component.state.value
        assertEquals(subject, first.reportSubject)
        assertEquals(reasons, first.selectablesList)
        assertFalse(first.isLoading)

        // Sending with no reason asks for one.
        component.retry()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ReportUiEvent>(ReadyState), events)

        component.submitReport(reasons[1])
        component.sendMessage(androidx.compose.ui.text.input.TextFieldValue("Тишина"))
        component.retry()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ReportModel("7", ReferenceKey.Content, reasons[1], "Тишина")), sent)
        assertEquals(FailedState(ReportSuccess), events.last())
        assertFalse(component.state.value.isLoading)

        component.retry()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FailedState(RateLimited), events.last())

        component.onClose()
        assertEquals(listOf<ReportResult>(ReportResult.Closed), results)
        scope.cancel()
    }

    @Test
    fun showsReportScreen() {
        val component = reportComponent()
        component.submitReport(reasons[0])
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { AppTheme { CastScreen(component) } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens", "report.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private val subject = ReportSubject("7", ReferenceKey.Content, "Фильм", null, null)
    private val results = ArrayList<ReportResult>()

    private fun reportComponent(): ReportViewModel {
        loadKoinModules(
            module {
                single<StoreFactory> { DefaultStoreFactory() }
                single<ReportSource> {
                    object : ReportSource {
                        override suspend fun fetchReferences(key: ReferenceKey) =
                            if (key == ReferenceKey.Content) reasons else emptyList()

                        override suspend fun submitReport(report: ReportModel): Result<Any> {
                            sent += report
                            return Result.success(if (sent.size > 1) RateLimited else ReportSuccess)
                        }
                    }
                }
            }
        )
        return GlobalContext.get().get<ReportViewModel> {
            parametersOf(subject, { result: ReportResult -> results += result })
        }
    }
}
