/*
 * Message telling the reducer to replace historyList with this list.
 */
package watchlist

class HistoryUpdatedEffect(val histories: List<Any?>) : WatchlistEffect()
