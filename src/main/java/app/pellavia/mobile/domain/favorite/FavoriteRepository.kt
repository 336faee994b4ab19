package app.pellavia.mobile.domain.favorite

import app.pellavia.mobile.domain.favorite.model.FavoriteItemDTO

/**
 * Items are added as whole DTOs but removed and checked by id.
 */
interface FavoriteRepository {
    suspend fun getFavoriteList(): List<FavoriteItemDTO>
    suspend fun addToFavorite(item: FavoriteItemDTO)
    suspend fun removeFromFavorite(id: String)
    suspend fun isFavorite(id: String): Boolean
}
