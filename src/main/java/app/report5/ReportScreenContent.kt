/*
 * Lays out the report form: a progress indicator while state.isLoading, and otherwise a scrolling
 * column with the report target, the reason row, the message field with its counter and a caption,
 * plus a send button below it. Data goes one way only. Values are read from ReportUiState, and
 * user actions go either to ReportViewModel (sendMessage while typing, retry on send) or, through
 * scope and bottomSheetState, to the reason bottom sheet. The top inset of paddingValues pads only
 * the scrolling part, and the bottom inset pads the whole column.
 */
package app.report5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.UtilityUtils
import app.loading.ProgressIndicator
import app.pellavia.mobile.R
import app.report.ReportUiState
import app.report.api.ReportViewModel
import app.ui.theme.secondaryColor
import components.settingsRowDivided
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.counterText

/**
 * The scrolling column takes scrollBehavior's nested scroll connection, so the top app bar reacts
 * as the form scrolls. selectionColors apply only to the message field.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ReportScreenContent(
    state: ReportUiState,
    scrollBehavior: TopAppBarScrollBehavior,
    component: ReportViewModel,
    selectionColors: TextSelectionColors,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    paddingValues: PaddingValues,
) {
    // The insets are read once here and applied separately: top padding inside the scroll, bottom
    // padding outside it.
    val topPadding = paddingValues.calculateTopPadding()
    val bottomPadding = paddingValues.calculateBottomPadding()
    val smallSpacing = 8.dp
    val largeSpacing = 16.dp
    // While loading, none of the form is composed; the message and the reason live in state, so
    // they show again when loading ends.
    if (state.isLoading) {
        ProgressIndicator.show()
    } else {
        Column(modifier = Modifier.padding(bottom = bottomPadding)) {
            // weight(1f) gives this column all the height the button leaves, so the button stays
            // at the bottom. imePadding keeps the field above the keyboard.
            Column(
                modifier = Modifier
                    .padding(top = topPadding)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .weight(1f)
            ) {
                val target = state.reportSubject
                // With no target the row is omitted.
                if (target != null) {
                    UtilityUtils.reportTarget(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), target)
                }
                Spacer(Modifier.height(smallSpacing))
                // reasonTitle is null until a reason is chosen, and the row gets that null as its
                // value.
                val reasonLabel = stringResource(R.string.msg_report_reason)
                val reasonTitle = state.selectedReportLabel?.name
                // Clicking the reason row launches ReportRetryEffect on sheetState.
                val reasonModifier = Modifier.clickable {
                    scope.launch(block = ReportRetryEffect(bottomSheetState, null) as suspend CoroutineScope.() -> Unit)
                }
                settingsRowDivided(reasonLabel, reasonTitle, modifier = reasonModifier.padding(horizontal = largeSpacing))
                Spacer(Modifier.height(largeSpacing))
                CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                    // The field shows only what comes back in state. An edit past 300 characters
                    // is dropped whole rather than cut, so pasting 310 characters into an empty
                    // field leaves it empty.
                    OutlinedTextField(
                        value = state.reportMessageTemplate,
                        // The message is kept to 300 characters.
                        onValueChange = { if (it.text.length <= 300) component.sendMessage(it) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = largeSpacing),
                        placeholder = ReportLambda.MESSAGE_HINT,
                    )
                }
                // The counter shows from 251 characters; 260 typed shows "260/300". The limit
                // above keeps it from passing 300.
                AnimatedVisibility(state.reportMessageTemplate.text.length > 250) {
                    Text(
                        "${state.reportMessageTemplate.text.length}/300",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = largeSpacing),
                        color = MaterialTheme.colors.counterText,
                        textAlign = TextAlign.End,
                    )
                }
                Spacer(Modifier.height(smallSpacing))
                val textStyle = MaterialTheme.typography.caption
                val hintColor = MaterialTheme.colors.secondaryColor
                // A fixed caption under the field, written inline rather than taken from string
                // resources like the other labels.
                Text(
                    "Дополнительная информация поможет нам лучше понять детали вашего обращения.",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = largeSpacing),
                    color = hintColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = textStyle,
                )
            }
            // The button is outside the scrolling column, so it stays in view however long the
            // form grows.
            val sendLabel = stringResource(R.string.msg_send)
            // Each click calls retry on the captured view model, which sends the report.
            Button(
                onClick = component::retry,
                modifier = Modifier.fillMaxWidth().padding(largeSpacing),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
            ) {
                Text(sendLabel)
            }
        }
    }
}
