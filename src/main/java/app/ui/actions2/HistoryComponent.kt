package app.ui.actions2

import app.engine.favorites.FavoriteItem
import history.HistoryItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The library: the last watched contents and the favorites, each with a way to its full list.
 */
interface HistoryComponent {
    val model: StateFlow<Model>

    fun onWatchListMoreClick()

    fun onFavoriteMoreClick()

    fun onHistoryItemClick(item: HistoryItem)

    fun onHistoryItemLongClick(item: HistoryItem)

    fun onFavoriteItemClick(item: FavoriteItem)
}
