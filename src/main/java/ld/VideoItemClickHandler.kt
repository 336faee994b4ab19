package ld

import history.HistoryItem
import app.home.HomeEvents
import app.home.ImmutableVideoListItem

/**
 * Kind 0 calls onVideoItemClicked with a featured item; any other kind calls onHistoryItemClicked.
 */
class VideoItemClickHandler(private val receiver: HomeEvents, val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(item: Any?) {
        // Only kind 0 takes the video path. Any other kind casts item to HistoryItem and throws on
        // another type.
        if (kind == 0) {
            handleItemClick(item as ImmutableVideoListItem)
        } else {
            receiver.onHistoryItemClicked(item as HistoryItem)
        }
    }

    fun handleItemClick(item: ImmutableVideoListItem) {
        receiver.onVideoItemClicked(item)
    }
}
