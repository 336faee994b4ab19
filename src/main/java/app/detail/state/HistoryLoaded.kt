/*
 * DetailsMain output that carries a single HistoryItem.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsMain

import history.HistoryItem

class HistoryLoaded(val history: HistoryItem) : DetailsMain.Output()
