package app.report5

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pellavia.mobile.R
import app.picker.ChoiceSheet
import app.report.ReportUiState
import app.report.api.ReportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The report reason bottom sheet: the subject type's reasons, each labelled with its name; a
 * chosen reason goes to the view model and the sheet closes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReportReasonSheet(
    state: ReportUiState,
    component: ReportViewModel,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
) {
    val title = stringResource(R.string.msg_report_select_reason)
    val items = state.selectablesList.map { reason ->
        reason to reason.name
    }

    ChoiceSheet.SingleChoiceList(
        title,
        items,
        state.selectedReportLabel,
        { reason ->
            component.submitReport(reason)
            scope.launch(block = ReportRefreshEffect(bottomSheetState, null) as suspend CoroutineScope.() -> Unit)
        },
        Modifier.navigationBarsPadding(),
    )
}
