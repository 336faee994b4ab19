/*
 * Message telling the reducer to replace favoriteList with this list.
 */
package watchlist

class FavoritesUpdatedEffect(val favorites: List<Any?>) : WatchlistEffect()
