/*
 * Home action that carries a single item identifier given as text.
 */
package app.home

class ItemIdAction(val itemId: String) : HomeAction
