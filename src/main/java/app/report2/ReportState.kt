/*
 * Immutable report screen state; the ReportStore reducer replaces one field at a time with copy,
 * starting from these defaults.
 */
package app.report2

import app.report3.ReportReason
import app.report3.ReportSubject
import androidx.compose.ui.text.input.TextFieldValue

internal data class ReportState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val message: TextFieldValue = TextFieldValue(),
    val reasonList: List<ReportReason> = emptyList(),
    val subject: ReportSubject? = null,
    val selectedReason: ReportReason? = null,
)
