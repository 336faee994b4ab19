package ld

import app.pellavia.mobile.domain.content.model.VideoListItem
import history.HistoryItem
import app.home.HomeEvents
import app.home.ItemIdAction
import app.home.ItemRemoveAction
import app.search.component.SearchComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemLongClickHandler(target: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    target,
    HomeEvents::class.java,
    if (kind != 1) "onVideoItemClicked" else "onHistoryItemLongClicked",
    if (kind != 1) "onVideoItemClicked(Lapp/pellavia/mobile/domain/content/model/VideoListItem;)V"
    else "onHistoryItemLongClicked(Lapp/pellavia/mobile/domain/history/model/HistoryItem;)V",
    0
), (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        // The receiver cast runs before the kind check, so a wrong target throws for every item.
        val component = receiver as SearchComponent
        if (kind == 0) {
            val videoItem = item as VideoListItem
            component.output(ItemIdAction(videoItem.id.toString()))
        } else {
            // Any kind other than 0 removes the history item; kind 0 only forwards the video id.
            component.output(ItemRemoveAction(item as HistoryItem))
        }
        return Unit
    }
}
