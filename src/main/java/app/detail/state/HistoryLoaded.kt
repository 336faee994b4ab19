package app.detail.state

import history.HistoryItem

/**
 * Plain class, so two loads of an equal history item stay unequal.
 */
class HistoryLoaded(val history: HistoryItem) : DetailAction()
