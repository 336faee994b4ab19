/*
 * Keeps favorites in a local DAO store and reconciles them with a remote favorites service. Local
 * removals are soft deletes: the row stays, flagged isDeleted, and every read and flow here
 * filters those rows out. Each sync entry (Add, Remove, Clear) pushes one local row's state to the
 * server. syncAccountFavorite pulls the server list page by page, upserts it, and flags local rows
 * the server no longer has. Remote calls return ApiResult, mapped to Result so that codes 500
 * through 600, 403 and 404 become failures and any other error code counts as success.
 */
package app.pellavia.mobile.data.favorite.repository

import app.pellavia.mobile.data.base.PagingResponse
import app.pellavia.mobile.data.favorite.db.FavoriteDao
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteDTO
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteEntity
import app.favorite.model.FavoriteResponse
import app.pellavia.mobile.data.favorite.service.FavoriteService
import sync.SyncAction
import sync.SyncItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import repository.FavoriteRepository
import app.engine.favorites.FavoriteItem
import network.ApiResult

internal class FavoriteRepositoryImpl(
    private val favoriteDao: FavoriteDao,
    private val favoriteService: FavoriteService,
) : FavoriteRepository {

    override suspend fun syncFavorite(syncItem: SyncItem): Result<Unit> =
        when (syncItem.action) {
            SyncAction.Add -> {
                // If the row is gone locally there is nothing to push, so the entry counts as
                // synced without a network call.
                val entity = favoriteDao.findFavoriteItemById(syncItem.id)
                    ?: return Result.success(Unit)

                addToAccountFavorite(entity)
            }

            SyncAction.Remove -> {
                val entity = favoriteDao.findFavoriteItemById(syncItem.id)
                    ?: return Result.success(Unit)

                removeFromAccountFavorite(entity)
            }

            // Clear ignores syncItem.id and wipes every remote favorite, and local rows are
            // cleared only after the server call succeeds.
            SyncAction.Clear -> deleteRemoteFavorites()
        }

    override suspend fun syncAccountFavorite(): Result<Unit> {
        val serverList = mutableListOf<FavoriteResponse>()

        // Reads at most 100 pages of 50, so at most 5000 server items, and stops early when paging
        // reports no next page. A failed page returns failure before anything is written locally.
        for (index in 1..100) {
            val response = loadAccountFavoriteList(
                page = index,
                limit = 50
            ).getOrElse { throwable -> return Result.failure(throwable) }

            serverList.addAll(response.result)

            if (!response.paging.hasNextPage) break
        }

        val serverItems = serverList.map { dto ->
            dto.mapToFavoriteEntity()
        }

        // Upserting before local ids are read means every server item counts as present in the
        // comparison below.
        serverItems.forEach { entity ->
            favoriteDao.insertOrUpdate(entity)
        }

        // Local items that are no longer present on the server get marked as deleted
        val localIds = favoriteDao.getAllFavorite().map { it.id }
        val serverIds = serverItems.map { it.id }
        // For example, local {a, b, c} and server {b, c, d}: after the upsert local holds {a, b,
        // c, d}, the difference is {a}, and only a is flagged.
        val deletedLocallyIds = localIds.toSet() - serverIds.toSet()

        deletedLocallyIds.forEach { id ->
            val entity = favoriteDao.findFavoriteItemById(id)
            if (entity != null) {
                // Unlike removeFromFavorite, this keeps the row's existing updatedAt.
                favoriteDao.updateFavoriteItem(entity.copy(isDeleted = true))
            }
        }

        return Result.success(Unit)
    }

    private suspend fun deleteRemoteFavorites(): Result<Unit> {
        val result = favoriteService.deleteAllFavorite()

        return when (result) {
            is ApiResult.Success -> {
                clearAll()

                Result.success(Unit)
            }

            is ApiResult.Error -> {
                // The range is inclusive at both ends. Any other error code returns success but
                // leaves local rows in place.
                when (result.code) {
                    in 500..600 -> Result.failure(Exception("Server offline"))
                    403 -> Result.failure(Exception("Need auth"))
                    404 -> Result.failure(Exception("Not found content"))
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }
    }

    override suspend fun addToFavorite(item: FavoriteItem) {
        favoriteDao.insertFavoriteItem(item.mapToFavoriteEntity())
    }

    override suspend fun clearAll() {
        favoriteDao.deleteAll()
    }

    /**
     * Sorts newest updatedAt first, then drops soft-deleted rows. The filter keeps the sorted
     * order.
     */
    suspend fun getFavoriteList(): List<FavoriteItem> {
        return favoriteDao.getAllFavorite()
            .sortedByDescending { it.updatedAt }
            .filter { it.isDeleted == false }
            .map { item -> item.mapToFavoriteDTO() }
    }

    /**
     * A missing row yields null, and null == false is false, so unknown ids are reported as not
     * favorite.
     */
    override suspend fun isFavorite(id: String): Boolean {
        return favoriteDao
            .findFavoriteItemById(id)
            ?.isDeleted == false
    }

    /**
     * Ids are converted to strings before the DAO query. onStart gives collectors an immediate
     * empty list, distinctUntilChanged drops repeats such as a first DAO emission that is also
     * empty, and flowOn runs the query and mapping on Dispatchers.IO.
     */
    override fun observeByFavoritesIds(favoritesIds: List<Long>): Flow<List<FavoriteItem>> {
        return favoriteDao.flowOnFavoriteByIds(
            favoritesIds.map { it.toString() }
        )
            .map { items ->
                items
                    .filterNot { it.isDeleted }
                    .map { item -> item.mapToFavoriteDTO() }
            }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same pipeline as observeByFavoritesIds, but over every stored favorite.
     */
    override fun observeFavoriteList(): Flow<List<FavoriteItem>> {
        return favoriteDao.flowOnAllFavorite()
            .map { items ->
                items
                    .filterNot { it.isDeleted }
                    .map { item -> item.mapToFavoriteDTO() }
            }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    override suspend fun removeFromFavorite(id: String) {
        // If the id is unknown, nothing is changed.
        val entity = favoriteDao.findFavoriteItemById(id)
            ?: return

        // The row is kept, not deleted, so a later Remove sync can still read its serverId.
        val updatedEntity = entity.copy(
            isDeleted = true,
            updatedAt = System.currentTimeMillis()
        )

        favoriteDao.updateFavoriteItem(updatedEntity)
    }

    private suspend fun addToAccountFavorite(
        entity: FavoriteEntity
    ): Result<Unit> {
        val result = favoriteService.addToFavorite(entity.id)

        return when (result) {
            is ApiResult.Success -> {
                // The id the server assigns is stored as a string in serverId, which
                // removeFromAccountFavorite later needs.
                val serverEntity = result.response.data.id.toString()

                favoriteDao.updateFavoriteItem(
                    entity.copy(
                        serverId = serverEntity,
                        isDeleted = false,
                        updatedAt = System.currentTimeMillis()
                    )
                )

                Result.success(Unit)
            }

            is ApiResult.Error -> {
                when (result.code) {
                    in 500..600 -> {
                        Result.failure(Exception("Server offline"))
                    }

                    403 -> {
                        Result.failure(Exception("Need auth"))
                    }

                    404 -> {
                        Result.failure(Exception("Not found content"))
                    }

                    else -> {
                        // The row is left unchanged, yet the sync entry is reported as successful.
                        Result.success(Unit)
                    }
                }
            }

            else -> Result.failure(Exception())
        }
    }

    private suspend fun loadAccountFavoriteList(
        page: Int,
        limit: Int
    ): Result<PagingResponse<FavoriteResponse>> {
        val result = favoriteService.getFavorites(
            limit = limit,
            page = page
        )

        // Any non-Success result, whatever its error code, becomes the same generic failure.
        return if (result !is ApiResult.Success) {
            Result.failure(Exception("Sync with account favorites failed!"))
        } else {
            Result.success(result.response.data)
        }
    }

    private suspend fun removeFromAccountFavorite(
        entity: FavoriteEntity
    ): Result<Unit> {
        // A row without serverId was never registered remotely, so there is nothing to delete.
        val favoriteId = entity.serverId ?: return Result.success(Unit)

        val result = favoriteService.deleteFavorite(favoriteId)

        return when (result) {
            is ApiResult.Success -> {
                // Clearing serverId means a later Add sync registers the item again and stores the
                // new server id.
                favoriteDao.updateFavoriteItem(
                    entity.copy(
                        serverId = null,
                        isDeleted = true,
                        updatedAt = System.currentTimeMillis()
                    )
                )

                Result.success(Unit)
            }

            is ApiResult.Error -> {
                when (result.code) {
                    in 500..600 -> {
                        Result.failure(Exception("Server offline"))
                    }

                    403 -> {
                        Result.failure(Exception("Need auth"))
                    }

                    404 -> {
                        Result.failure(Exception("Not found content"))
                    }

                    else -> {
                        Result.success(Unit)
                    }
                }
            }

            else -> Result.failure(Exception())
        }
    }

}
