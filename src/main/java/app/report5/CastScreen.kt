/*
 * Renders the report screen from a ReportViewModel: the component's state is read as Compose
 * state, a Scaffold shows CastTopBar and ReportScreenContent, and a ModalBottomSheetLayout holds
 * ReportReasonSheet. One sheet state and one coroutine scope are created here and passed to both
 * the content and the sheet, so both act on the same sheet. The top app bar scroll behavior is
 * likewise shared between the top bar and the content. Component events are collected while the
 * screen stays in composition, and Back hides the sheet whenever it is not hidden.
 */
package app.report5

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.report.api.ReportViewModel
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CastScreen(component: ReportViewModel) {

    // Each new value from the component's Value triggers recomposition of the readers of state.
    val state by component.state.subscribeAsState()
    // The same behavior object goes to the top bar and the content, so scrolling in the content is
    // reported to the bar.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // With skipHalfExpanded true the sheet moves between Hidden and fully expanded, with no
    // half-open stop.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    // hide() is a suspend animation, so it needs a scope tied to this composition; coroutines in
    // it are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // The selection handle uses the secondary color, and the highlight behind selected text uses
    // that same color at 40% alpha.
    val selectionColors = TextSelectionColors(
        MaterialTheme.colors.secondary,
        MaterialTheme.colors.secondary.copy(alpha = .4f)
    )

    // Keyed on Unit, so events are collected once; collection is cancelled when CastScreen
    // leaves composition. ReportCollectLoop shows a message for each event.
    LaunchedEffect(Unit, ReportCollectLoop(context, component, null) as suspend CoroutineScope.() -> Unit)

    // Back closes the sheet while it is shown
    BackHandler(bottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Launched instead of awaited because the BackHandler callback cannot suspend.
        scope.launch { bottomSheetState.hide() }
    }

    Scaffold(
        topBar = {
            CastTopBar(
                scrollBehavior = scrollBehavior,
                component = component
            )
        },
        containerColor = MaterialTheme.colors.background
    ) { paddingValues ->
        ReportScreenContent(
            state = state,
            scrollBehavior = scrollBehavior,
            component = component,
            selectionColors = selectionColors,
            scope = scope,
            bottomSheetState = bottomSheetState,
            paddingValues = paddingValues
        )
    }

    // Placed after the Scaffold with empty content, so the sheet and its 32% black scrim are drawn
    // over the whole Scaffold rather than wrapping it.
    ModalBottomSheetLayout(
        sheetContent = {
            ReportReasonSheet(
                state = state,
                component = component,
                scope = scope,
                bottomSheetState = bottomSheetState
            )
        },
        modifier = Modifier.navigationBarsPadding(),
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        scrimColor = Color.Black.copy(alpha = .32f),
        content = {}
    )
}
