/*
 * Places a modal sheet at the bottom center of a screen-filling box. Every styling and state
 * argument goes unchanged to ModalSheetLayout, with an empty lambda in the background slot.
 */
package app.pellavia.mobile.ui.modalsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
private fun ModalSheetContentLambda(
    modifier: Modifier,
    content: @Composable (ColumnScope.() -> Unit),
    dragHandle: @Composable (ColumnScope.() -> Unit)?,
    nestedScrollEnabled: Boolean,
    sheetModifier: Modifier,
    sheetState: ModalSheetState,
    shape: Shape,
    elevation: Dp,
    containerColor: Color,
    contentColor: Color,
    scrimColor: Color,
) {
    // The Box fills the screen so that aligning the caller's modifier to BottomCenter pins the
    // sheet to the bottom edge. TopStart applies only to children that carry no alignment of their
    // own.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Sheet content first, background content last (left empty here)
        ModalSheetLayout(
            content,
            modifier.align(Alignment.BottomCenter),
            dragHandle,
            nestedScrollEnabled,
            sheetModifier,
            sheetState,
            shape,
            elevation,
            containerColor,
            contentColor,
            scrimColor,
            {}
        )
    }
}
