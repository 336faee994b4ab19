/*
 * Action carrying a freshly observed favorites list from bootstrapper to executor.
 */
package watchlist

import app.action.StoreAction

class FavoritesLoaded(val favorites: List<Any?>) : StoreAction()
