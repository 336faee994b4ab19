/*
 * Home action carrying one history item, a distinct type from ItemAddAction.
 */
package app.home

import history.HistoryItem

class ItemRemoveAction(val item: HistoryItem) : HomeAction
