/*
 * Represents the history screen as either no entries or a list of history items.
 */
package app.pellavia.mobile.feat.history.model

import app.pellavia.mobile.domain.history.model.HistoryItemDTO

sealed class HistoryScreenState {
  object EmptyHistoryList : HistoryScreenState()
  class HistoryResultList(val result: List<HistoryItemDTO>) : HistoryScreenState()
}
