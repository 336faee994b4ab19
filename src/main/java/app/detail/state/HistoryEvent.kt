/*
 * DetailsRoot output that carries a single HistoryItem.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRootOutput

import history.HistoryItem

class HistoryEvent(val history: HistoryItem) : DetailsRootOutput()
