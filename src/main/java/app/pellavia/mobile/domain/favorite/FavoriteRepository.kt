/*
 * Suspend contract for reading, adding, removing and checking favorite items; removal and checks
 * go by string id.
 */
package app.pellavia.mobile.domain.favorite

import app.engine.favorites.FavoriteItem

interface FavoriteRepository {
    suspend fun getFavoriteList(): List<FavoriteItem>
    suspend fun addToFavorite(item: FavoriteItem)
    suspend fun removeFromFavorite(id: String)
    suspend fun isFavorite(id: String): Boolean
}
