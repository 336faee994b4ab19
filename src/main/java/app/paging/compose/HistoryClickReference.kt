package app.paging.compose

import history.HistoryItem
import app.ui.actions2.HistoryComponent

/**
 * Handler 1 calls the long-click method and any other value the click method.
 */
class HistoryClickReference(
    private val receiver: HistoryComponent,
    val handler: Int
) : (HistoryItem) -> Unit {
    override fun invoke(item: HistoryItem) = onItemClick(item)

    fun onItemClick(item: HistoryItem) {
        when (handler) {
            1 -> receiver.onHistoryItemLongClick(item)
            else -> receiver.onHistoryItemClick(item)
        }
    }
}
