/*
 * Wraps one HistoryItem in an AndroidViewPlacement subclass through a read-only property.
 */
package app.action

import history.HistoryItem

class HistoryItemAction(val historyItem: HistoryItem) : AndroidViewPlacement()
