/*
 * Action carrying a history list from ContentFlowCollector to ContentSelectHandler.
 */
package app.home2

class ItemsChanged(val items: List<Any>) : HomeStoreAction()
