/*
 * Adapts a FeatureStore to HomeEvents for a screen: the store's states are mapped to Model through
 * ContextListener, and each UI event is wrapped in an action object and passed to the output
 * callback. The state flow starts collecting at once and is seeded with the store's current state,
 * so readers get a value before the first emission. Refresh is the only event that bypasses output
 * and talks to the store directly.
 */
package app.search.component

import com.arkivanov.decompose.ComponentContext
import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.home.ContinueWatchAction
import app.home.FilterAction
import app.home.HomeEvents
import app.home.ImmutableVideoListItem
import app.home.ItemAddAction
import app.home.ItemIdAction
import app.home.ItemRemoveAction
import app.home.Model
import app.home2.FeatureStore
import app.home2.Retry
import app.mapper.ContextListener
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.createScope
import history.HistoryItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent

class SearchComponent(
    val componentContext: ComponentContext,
    val store: FeatureStore,
    val output: (Any) -> Unit,
) : HomeEvents, KoinComponent, ComponentContext by componentContext {
    /**
     * SharingStarted.Eagerly starts collecting in the scope from createScope straight away, and
     * the seed maps store.state so the value is never missing.
     */
    override val state: StateFlow<Model> = store.states
        .map(ContextListener)
        .stateIn(createScope(), SharingStarted.Eagerly, ContextListener(store.state))

    // Every content click sends the id as its string form.
    override fun onVideoItemClicked(item: ImmutableVideoListItem) = output(ItemIdAction(item.id.toString()))

    /**
     * Same id-to-string action as the ImmutableVideoListItem overload, for plain list items.
     */
    override fun onVideoItemClicked(item: VideoListItem) = output(ItemIdAction(item.id.toString()))

    /**
     * A short click on a history entry asks to add it, while a long click asks to remove it.
     */
    override fun onHistoryItemClicked(item: HistoryItem) = output(ItemAddAction(item))

    override fun onHistoryItemLongClicked(item: HistoryItem) = output(ItemRemoveAction(item))

    override fun onMoreContentClicked(name: String, filterRequest: FilterRequest) = output(FilterAction(name, filterRequest))

    // This goes straight to the store as Retry rather than through output.
    override fun onRefresh() = store.accept(Retry.INSTANCE)

    /**
     * The action object itself is emitted, with no payload.
     */
    override fun onContinueWatchClicked() = output(ContinueWatchAction)
}
