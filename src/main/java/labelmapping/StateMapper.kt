/*
 * Holds two pure mapping functions that turn the report store's label and state types into the
 * UI's event and state types.
 */
package labelmapping

import app.report.FailedState
import app.report.IdleState
import app.report.ReadyState
import app.report.ReportUiEvent
import app.report.ReportUiState
import app.report2.ReportEmpty
import app.report2.ReportLabel
import app.report2.ReportLoading
import app.report2.ReportState
import app.report2.ResultEffect

internal object StateMapper {
    /**
     * The when must cover every ReportLabel case to compile.
     */
    val labelMapper: (ReportLabel) -> ReportUiEvent = { label ->
        when (label) {
            // Only ResultEffect carries a payload; the two object labels map to fixed UI events
            // with no data.
            ReportLoading -> IdleState
            ReportEmpty -> ReadyState
            is ResultEffect -> FailedState(label.result)
        }
    }

    /**
     * Copies field by field with renames: subject to reportSubject, message to
     * reportMessageTemplate, selectedReason to selectedReportLabel, reasonList to selectablesList.
     */
    val stateMapper: (ReportState) -> ReportUiState = { reportState ->
        ReportUiState(
            isLoading = reportState.isLoading,
            reportSubject = reportState.subject,
            reportMessageTemplate = reportState.message,
            selectedReportLabel = reportState.selectedReason,
            selectablesList = reportState.reasonList,
        )
    }
}
