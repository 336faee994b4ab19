package ld

import history.HistoryItem
import app.home.HomeEvents
import app.pellavia.mobile.feature.home.component.ImmutableVideoListItem
import app.home.ItemAddAction
import app.home.ItemIdAction
import app.search.component.SearchComponent
import kotlin.jvm.internal.FunctionReferenceImpl

class VideoItemClickHandler(target: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    target,
    HomeEvents::class.java,
    if (kind != 1) "onVideoItemClicked" else "onHistoryItemClicked",
    if (kind != 1) "onVideoItemClicked(Lapp/pellavia/mobile/feature/home/component/ImmutableVideoListItem;)V"
    else "onHistoryItemClicked(Lapp/pellavia/mobile/domain/history/model/HistoryItem;)V",
    0
), (Any?) -> Any? {

    override operator fun invoke(item: Any?): Any? {
        // Only kind 0 takes the video path. Any other kind casts item to HistoryItem and throws on
        // another type.
        if (kind == 0) {
            handleItemClick(item as ImmutableVideoListItem)
        } else {
            // The bound receiver must be a SearchComponent, even though the declared owner is
            // HomeEvents.
            val component = receiver as SearchComponent
            component.output(ItemAddAction(item as HistoryItem))
        }
        return Unit
    }

    fun handleItemClick(item: ImmutableVideoListItem) {
        val component = receiver as SearchComponent
        // The id is sent as its string form.
        component.output(ItemIdAction(item.id.toString()))
    }
}
