/*
 * Home action that carries a single history item as its payload.
 */
package app.home

import history.HistoryItem

class ItemAddAction(val item: HistoryItem) : HomeAction
