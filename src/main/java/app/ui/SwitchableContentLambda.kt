/*
 * Composes one history entry as either an episode list row or a history item, passing the same
 * entry, confirm and cancel callbacks and modifier to whichever is chosen.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.EpisodeListItem
import history.HistoryItem
import model.HistoryEntry

class SwitchableContentLambda(
    private val state: HistoryEntry,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedDefault: Int,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only 0 selects EpisodeListItem; every other value selects HistoryItem.
        when (variant) {
            0 -> EpisodeListItem(state, onConfirm, onCancel, modifier)
            else -> HistoryItem(state, onConfirm, onCancel, modifier)
        }
    }
}
