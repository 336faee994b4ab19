package app.detail.state

import history.HistoryItem

/**
 * Identity equality: two events carrying equal history items are still unequal.
 */
class HistoryEvent(val history: HistoryItem) : DetailIntent()
