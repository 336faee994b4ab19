/*
 * Wraps the Material 3 modal bottom sheet so the caller drives it with a plain open flag and a
 * callback, instead of holding the sheet state itself.
 */
package app.pellavia.mobile.ui.modalsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A bottom sheet shown while [open]; dismissing it reports false through [onOpenChange]. With
 * [isPartiallyExpanded] it opens half way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    open: Boolean,
    onOpenChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isPartiallyExpanded: Boolean = false,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Returning early drops the sheet and its remembered state from composition, so each reopening
    // starts from a new state.
    if (!open) return
    // A false isPartiallyExpanded turns on skipPartiallyExpanded, so the sheet has no half-height
    // stop.
    ModalBottomSheet(
        onDismissRequest = { onOpenChange(false) },
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isPartiallyExpanded),
        containerColor = containerColor,
        content = content,
    )
}
