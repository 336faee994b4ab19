package app.paging.compose

import history.HistoryItem
import kotlin.jvm.internal.Lambda
import app.ui.actions2.FavoriteItemRemoval
import app.ui.actions2.ListDataSource
import app.ui.actions2.WatchItemRemoval
import sf.DefaultListDataSource

// Sends a removal event for [item]; [id] 0 picks the watch-list event, anything else the favorite one.
class ItemDispatchLambda(
    val dataSource: ListDataSource,
    val item: HistoryItem,
    val id: Int
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Both branches require a DefaultListDataSource. Any other ListDataSource fails the cast with
     * ClassCastException.
     */
    override fun invoke() = when (id) {
        0 -> onWatchItemRemoval()
        else -> onFavoriteItemRemoval()
    }

    private fun onWatchItemRemoval() =
        (dataSource as DefaultListDataSource).output.invoke(WatchItemRemoval(item))

    private fun onFavoriteItemRemoval() =
        (dataSource as DefaultListDataSource).output.invoke(FavoriteItemRemoval(item))
}
