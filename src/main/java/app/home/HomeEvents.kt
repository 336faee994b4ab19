package app.home

import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import history.HistoryItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen: featured slides, the continue-watching row and the content rows, with what
 * each click on them does.
 */
interface HomeEvents {
    val state: StateFlow<Model>

    fun onVideoItemClicked(item: ImmutableVideoListItem)

    fun onVideoItemClicked(item: VideoListItem)

    fun onHistoryItemClicked(item: HistoryItem)

    fun onHistoryItemLongClicked(item: HistoryItem)

    fun onMoreContentClicked(name: String, filterRequest: FilterRequest)

    fun onRefresh()

    fun onContinueWatchClicked()
}
