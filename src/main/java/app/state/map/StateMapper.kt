package app.state.map

import app.ui.actions2.LibraryModel
import watchlist.WatchlistState

object StateMapper : (WatchlistState) -> LibraryModel {
    override fun invoke(state: WatchlistState): LibraryModel = LibraryModel(
            history = state.historyList,
            favorite = state.favoriteList,
    )
}
