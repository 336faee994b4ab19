package labelmapping

import app.report2.ReportEmpty
import app.report2.ReportLabel
import app.report2.ReportLoading
import app.report2.ReportState
import app.report2.ResultEffect
import app.reportui.FailedState
import app.reportui.IdleState
import app.reportui.ReadyState
import app.reportui.ReportUiState

class StateMapper {
    /**
     * The result is typed Any, so callers must type-check it; the when must cover every
     * ReportLabel case to compile.
     */
    val labelMapper: (ReportLabel) -> Any = { label ->
        when (label) {
            // Loading maps to IdleState and empty maps to ReadyState.
            ReportLoading -> IdleState
            ReportEmpty -> ReadyState
            is ResultEffect -> FailedState(label.result)
        }
    }

    /**
     * Field-by-field copy; a new ReportState field reaches the UI only if added here.
     */
    val stateMapper: (ReportState) -> ReportUiState = { reportState ->
        ReportUiState(
            isLoading = reportState.isLoading,
            reportSubject = reportState.reportSubject,
            reportMessageTemplate = reportState.reportMessageTemplate,
            selectedReportLabel = reportState.selectedReportLabel,
            selectablesList = reportState.selectablesList,
        )
    }
}
