/*
 * Converts a WatchlistState into a Model, carrying its history list as watchList and its favorite
 * list across.
 */
package app.state.map

import app.ui.actions2.Model
import watchlist.WatchlistState

object StateMapper : (WatchlistState) -> Model {
    override fun invoke(state: WatchlistState): Model = Model(
            watchList = state.historyList,
            favoriteList = state.favoriteList,
    )
}
