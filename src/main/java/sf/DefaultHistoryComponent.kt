/*
 * Turns the watchlist store's states into the library model and sends each user action as an
 * output object. The model flow starts collecting when the component is built and keeps the last
 * mapped state. Clicks never touch the store; they only call output.
 */
package sf

import app.engine.favorites.FavoriteItem
import app.ui.actions2.FavoriteItemAction
import app.ui.actions2.HistoryComponent
import app.ui.actions2.HistoryItemAction
import app.ui.actions2.Model
import app.ui.actions2.OnFavoriteMoreClicked
import app.ui.actions2.OnHistoryMoreClicked
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.createScope
import history.HistoryItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import watchlist.WatchlistStore

/**
 * The library over the personal watchlist store; everything chosen on it goes to [output].
 */
class DefaultHistoryComponent(
    private val watchlistStore: WatchlistStore,
    componentContext: ComponentContext,
    val output: (Any) -> Unit,
) : HistoryComponent, ComponentContext by componentContext {

    /**
     * The model's sharing runs in this scope, so the store collection lasts as long as the scope.
     */
    private val scope = createScope()

    // Loading until the store has given its first state.
    override val model: StateFlow<Model> = watchlistStore.states
        .map { Model(watchList = it.historyList, favoriteList = it.favoriteList) }
        .stateIn(scope, SharingStarted.Eagerly, Model(isLoading = true, watchList = emptyList(), favoriteList = emptyList()))

    /**
     * The "more" actions send shared INSTANCE objects, while item clicks wrap the clicked item, so
     * the receiver tells them apart by type.
     */
    override fun onWatchListMoreClick() = output(OnHistoryMoreClicked.INSTANCE)

    override fun onFavoriteMoreClick() = output(OnFavoriteMoreClicked.INSTANCE)

    override fun onHistoryItemClick(item: HistoryItem) = output(HistoryItemAction(item))

    // A long click has no effect on the library.
    override fun onHistoryItemLongClick(item: HistoryItem) = Unit

    override fun onFavoriteItemClick(item: FavoriteItem) = output(FavoriteItemAction(item))
}
