/*
 * Converts PagingData of FavoriteEntity into PagingData of FavoriteItem, applying mapToFavoriteDTO
 * to each item through the shared mapper.
 */
package ea

import androidx.paging.PagingData
import androidx.paging.map
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.engine.favorites.FavoriteItem

internal class MapPagingDataLambda : suspend (PagingData<FavoriteEntity>) -> PagingData<FavoriteItem> {
    override suspend fun invoke(pagingData: PagingData<FavoriteEntity>): PagingData<FavoriteItem> =
        pagingData.map(MapToFavoriteItemReference.mapper)
}
