package app.ui.actions2

import history.HistoryItem

/**
 * Action to remove a favorite item
 *
 * @param item the HistoryItem to be removed
 * */
internal class FavoriteItemRemoval(val item: HistoryItem):PlaylistDataResponse
