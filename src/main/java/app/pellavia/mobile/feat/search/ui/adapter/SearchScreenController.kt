/*
 * Turns a SearchUiState into Epoxy rows and routes taps on them to SearchCallback. Epoxy calls
 * buildModels each time new data is set. Results gives one searchItem per result. History gives a
 * header, one searchHistoryItem per entry, then a clear-history row. Every click handler drops the
 * model, view and position and forwards only a callback event.
 */
package app.pellavia.mobile.feat.search.ui.adapter

import android.view.View
import app.pellavia.mobile.R
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder
import com.airbnb.epoxy.TypedEpoxyController
import common.ClearHistoryModel
import common.SearchHistoryItemModel
import common.SearchItemModel
import logging.LogHelper
import searchcallback.SearchCallback
import searchstate.SearchUiState

class SearchScreenController(
    private val callback: SearchCallback
) : TypedEpoxyController<SearchUiState>() {

    override fun buildModels(data: SearchUiState) {
        // Logs the whole state string on every rebuild, not only when the state changes.
        LogHelper.instance.log(data.toString())

        when (data) {
            is SearchUiState.Results -> {
                // Epoxy diffs rows by id, so item.id should be unique within one build for rows to
                // update in place.
                items(items = data.items) { item ->
                    searchItem {
                        id(item.id)
                        item(item)
                        onClick(::onSearchModelClick)
                    }
                }
            }

            is SearchUiState.History -> {
                searchHeader {
                    // A constant id keeps the header the same row across rebuilds, so diffing
                    // updates it rather than re-creating it.
                    id(SEARCH_HISTORY_HEADER_ID)
                    titleRes(R.string.msg_search_history_header)
                }

                items(items = data.items) { item ->
                    searchHistoryItem {
                        // History rows are keyed by their text, so two entries with equal value
                        // would share one id.
                        id(item.value)
                        item(item)
                        onClick(::onHistoryItemClick)
                        deleteClick(::onHistoryItemRemove)
                    }
                }

                clearHistory {
                    // The clear row also uses a fixed id, matching the header's reasoning.
                    id(CLEAR_HISTORY_ID)
                    onClickListener(::onClearHistoryClick)
                }
            }
        }
    }

    private fun onSearchModelClick(
        model: SearchItemModel,
        holder: ViewBindingHolder,
        clickedView: View,
        position: Int
    ) {
        // Result and history taps make the same two calls in this order: first clicked, then
        // submitted.
        callback.onSearchClicked()
        callback.onSearchSubmitted()
    }

    private fun onHistoryItemClick(
        model: SearchHistoryItemModel,
        holder: ViewBindingHolder,
        clickedView: View,
        position: Int
    ) {
        callback.onSearchClicked()
        callback.onSearchSubmitted()
    }

    private fun onHistoryItemRemove(
        model: SearchHistoryItemModel,
        holder: ViewBindingHolder,
        clickedView: View,
        position: Int
    ) {
        // Fires from the row's delete control, separate from a tap on the row itself.
        callback.onHistoryItemRemoved()
    }

    private fun onClearHistoryClick(
        model: ClearHistoryModel,
        holder: ViewBindingHolder,
        clickedView: View,
        position: Int
    ) {
        callback.onHistoryCleared()
    }

    companion object {
        private const val SEARCH_HISTORY_HEADER_ID = "search-history-header"
        private const val CLEAR_HISTORY_ID = "clear-history-id"
    }
}
