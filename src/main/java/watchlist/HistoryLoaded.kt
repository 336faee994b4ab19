/*
 * Action carrying a freshly observed history list from bootstrapper to executor.
 */
package watchlist

import app.action.StoreAction

class HistoryLoaded(val history: List<Any?>) : StoreAction()
