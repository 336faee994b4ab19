package app.pellavia.mobile.feat.history.ui.adapter

import app.pellavia.mobile.R
import com.airbnb.epoxy.TypedEpoxyController
import emptystate.EmptyState
import epoxymodels.EmptyStateEpoxyModel
import epoxymodels.HistoryItemEpoxyModel
import historycallback.HistoryCallback
import historystate.HistoryState

class EpoxyHistoryController(
    private val callback: HistoryCallback,
) : TypedEpoxyController<HistoryState>() {

    /**
     * States other than Content and Empty add no models, leaving the list blank.
     */
    override fun buildModels(data: HistoryState) {
        if (data is HistoryState.Content) {
            data.items.forEach { history ->
                val itemModel = HistoryItemEpoxyModel()
                itemModel.id(history.id)
                itemModel.historyItem(history)
                itemModel.onPosterClick { callback.showPoster(history) }
                // Returning true consumes the long press, so a regular click does not also fire.
                itemModel.onItemLongClick { model, _, _, _ ->
                    callback.showItemMenu(model.historyItem())
                    true
                }
                itemModel.addTo(this)
            }
        }

        if (data is HistoryState.Empty) {
            val emptyModel = EmptyStateEpoxyModel()
            // Only one empty model is ever added, so it needs no distinguishing id.
            emptyModel.id()
            emptyModel.state(
                EmptyState(
                    messageTitle = R.string.history_empty_title,
                    messageSubtitle = R.string.history_empty_subtitle,
                ),
            )
            emptyModel.addTo(this)
        }
    }
}
