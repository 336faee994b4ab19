/*
 * Turns a HistoryState into Epoxy models for the history list. A result list yields one item model
 * per entry, wired so a tap calls showPoster and a long press calls showItemMenu. An empty-list
 * state yields a single empty-state model. Any other state adds no models.
 */
package app.pellavia.mobile.feat.history.ui.adapter

import app.pellavia.mobile.R
import com.airbnb.epoxy.TypedEpoxyController
import app.pellavia.mobile.epoxy.EpoxyHistoryModel_ as HistoryItemEpoxyModel
import app.pellavia.mobile.epoxy.EpoxyStateEmpty_ as EmptyStateEpoxyModel
import app.pellavia.mobile.feat.history.model.HistoryScreenState as HistoryState
import app.pellavia.mobile.shared.model.StateEmptyModel as EmptyState

class EpoxyHistoryController(
    private val callback: HistoryCallback,
) : TypedEpoxyController<HistoryState>() {

    override fun buildModels(data: HistoryState) {
        if (data is HistoryState.HistoryResultList) {
            data.result.forEach { history ->
                val itemModel = HistoryItemEpoxyModel()
                itemModel.id(history.id)
                itemModel.historyModel(history)
                itemModel.clickListener { callback.showPoster(history) }
                // The long press reads the entry back from the bound model instead of the loop
                // variable, and returning true consumes the event so no click follows.
                itemModel.longClickListener { model, _, _, _ ->
                    callback.showItemMenu(model.historyModel())
                    true
                }
                itemModel.addTo(this)
            }
        }

        if (data is HistoryState.EmptyHistoryList) {
            val emptyModel = EmptyStateEpoxyModel()
            // The empty-state model gets a fixed id, since at most one is added per build.
            emptyModel.id()
            emptyModel.stateEmpty(
                EmptyState(
                    title = R.string.history_empty_title,
                    subTitle = R.string.history_empty_subtitle,
                ),
            )
            emptyModel.addTo(this)
        }
    }
}
