package app.report

import androidx.compose.ui.text.input.TextFieldValue
import app.report3.ReportReason
import app.report3.ReportSubject

/**
 * What the report screen shows: the subject, the message typed so far, the chosen reason and the
 * reasons to choose from.
 */
data class ReportUiState(
    val isLoading: Boolean,
    val reportSubject: ReportSubject?,
    val reportMessageTemplate: TextFieldValue,
    val selectedReportLabel: ReportReason?,
    val selectablesList: List<ReportReason>,
)
