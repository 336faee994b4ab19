package app.ui.actions2

import history.HistoryItem

/**
 * Action to remove a watch item
 *
 * @param item the HistoryItem to be removed
 * */
internal class WatchItemRemoval(val item: HistoryItem):PlaylistDataResponse
