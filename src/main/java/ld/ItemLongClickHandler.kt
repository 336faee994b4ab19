package ld

import app.catalog.model.VideoListItem
import history.HistoryItem
import app.home.HomeEvents

/**
 * Kind 0 calls onVideoItemClicked with a row's content; any other kind calls
 * onHistoryItemLongClicked.
 */
class ItemLongClickHandler(private val receiver: HomeEvents, val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        if (kind == 0) {
            receiver.onVideoItemClicked(item as VideoListItem)
        } else {
            // Any kind other than 0 asks about the history item; kind 0 only opens the content.
            receiver.onHistoryItemLongClicked(item as HistoryItem)
        }
    }
}
