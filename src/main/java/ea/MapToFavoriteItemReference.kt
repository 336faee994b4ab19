/*
 * One shared suspend reference turning a FavoriteEntity into a FavoriteItem via mapToFavoriteDTO.
 */
package ea

import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteDTO
import app.engine.favorites.FavoriteItem

internal object MapToFavoriteItemReference {
    val mapper: suspend (FavoriteEntity) -> FavoriteItem = FavoriteEntity::mapToFavoriteDTO
}
