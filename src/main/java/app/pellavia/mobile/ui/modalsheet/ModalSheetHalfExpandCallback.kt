/*
 * Builds accessibility actions for a modal sheet. Each action first asks the swipeable state's
 * confirmValueChange, and only if that allows the change does it launch the state change in the
 * given coroutine scope.
 */
package app.pellavia.mobile.ui.modalsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun ModalSheetHalfExpandCallback(
    sheetState: ModalSheetState,
    scope: CoroutineScope
): () -> Boolean = {
    if (sheetState.swipeableState.confirmValueChange(SheetValue.HalfExpanded)) {
        // The change runs in the scope, so the action returns at once instead of waiting for the
        // sheet to move.
        scope.launch { sheetState.halfExpand() }
    }
    true
}

// Accessibility actions of a visible sheet: dismiss, and expand or collapse to half height
private fun ModalSheetSemantics(
    sheetState: ModalSheetState,
    scope: CoroutineScope
): SemanticsPropertyReceiver.() -> Unit = {
    if (sheetState.isVisible) {
        dismiss {
            if (sheetState.swipeableState.confirmValueChange(SheetValue.Hidden)) {
                scope.launch { sheetState.hide() }
            }
            // Returns true even when confirmValueChange refuses, so the action always reports
            // itself as handled.
            true
        }
        // Expand is offered only from half height. From any other visible value, collapse is
        // offered only when the sheet has a half-expanded state.
        if (sheetState.swipeableState.currentValue == SheetValue.HalfExpanded) {
            expand {
                if (sheetState.swipeableState.confirmValueChange(SheetValue.Expanded)) {
                    scope.launch { sheetState.expand() }
                }
                true
            }
        } else if (sheetState.hasHalfExpandedState) {
            collapse(action = ModalSheetHalfExpandCallback(sheetState, scope))
        }
    }
}
