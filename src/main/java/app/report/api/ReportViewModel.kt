package app.report.api

import androidx.compose.ui.text.input.TextFieldValue
import app.report.ReportUiEvent
import app.report.ReportUiState
import app.report3.ReportReason
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow

/**
 * The report screen: the subject, the reasons to choose from and the message, sent as one report.
 */
interface ReportViewModel {
    val state: Value<ReportUiState>

    val events: Flow<ReportUiEvent>

    fun onClose()

    fun submitReport(reason: ReportReason)

    fun sendMessage(message: TextFieldValue)

    fun retry()
}
