package favorites

import app.engine.favorites.FavoriteItem
import app.favorite.model.FavoriteResponse
import app.paging.events.SyncItem
import app.paging.state.PagingResponse
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/**
 * Favorites kept in the local table and on the account; changes made offline wait in the sync
 * queue until [processSyncItem] sends them.
 */
interface FavoriteRepository {
    suspend fun linkRemoteFavorite(entity: FavoriteEntity): Result<Unit>

    suspend fun clearFavorites()

    suspend fun clearAllFavorites(): Result<Unit>

    suspend fun fetchFavoritesPage(page: Int, limit: Int): Result<PagingResponse<FavoriteResponse>>

    fun observeFavorite(id: String): Flow<FavoriteEntity?>

    fun observeFavorites(): Flow<List<FavoriteItem>>

    suspend fun removeFavorite(entity: FavoriteEntity, contentId: String): Result<Unit>

    suspend fun deleteRemoteFavorite(contentId: String): Result<Unit>

    suspend fun markFavoritePending(contentId: String)

    suspend fun syncFavorites(): Result<Unit>

    suspend fun processSyncItem(item: SyncItem): Result<Unit>
}
