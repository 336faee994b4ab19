package app.pellavia.mobile.feat.history.ui.adapter

import app.pellavia.mobile.domain.history.model.HistoryItemDTO

/**
 * Row actions of the history list: a tap on the poster plays the entry, a long press opens its menu.
 */
interface HistoryCallback {
    fun showPoster(model: HistoryItemDTO)
    fun showItemMenu(model: HistoryItemDTO)
}
