/*
 * Keeps a local favorites table in step with the account's favorites on the server. Each remote
 * method turns the service's NetworkResponse into a Result and writes the table only after a
 * successful response. The observation flows read the DAO, and observeFavorites hides rows flagged
 * deleted. syncFavorites pulls every server page, upserts those rows, and drops local rows the
 * server lacks unless the sync queue still holds an add for them. processSyncItem replays one
 * queued event by sending it to the matching remote method.
 */
package ea

import a2.failure
import app.pellavia.mobile.data.favorite.db.FavoriteDao
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteDTO
import app.pellavia.mobile.data.favorite.mapper.mapToFavoriteEntity
import app.engine.favorites.FavoriteItem
import app.favorite.model.FavoriteResponse
import favorites.FavoritesService
import app.pellavia.mobile.data.sync.db.SyncDao
import app.runtime.executeWithRetry
import app.paging.state.PagingResponse
import app.paging.events.AppendEvent
import app.paging.events.ClearEvent
import app.paging.events.RemoveEvent
import app.paging.events.SyncItem
import com.haroldadmin.cnradapter.NetworkResponse
import favorites.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Implements FavoriteRepository over a DAO for favorite rows, a DAO for queued sync items, and the
 * favorites service.
 */
class FavoriteRepositoryImpl(
    val favoriteDao: FavoriteDao,
    private val syncDao: SyncDao,
    val favoriteService: FavoritesService
) : FavoriteRepository {
    /* -----------------------------------------------------------
     * Pending local state
     * ----------------------------------------------------------- */

    val pendingIds = MutableStateFlow<Set<String>>(emptySet())

    /* -----------------------------------------------------------
     * Remote
     * ----------------------------------------------------------- */

    override suspend fun linkRemoteFavorite(entity: FavoriteEntity): Result<Unit> {
        // Adds the favorite on the server by the entity's id. On success it stores the
        // server-assigned id and clears the deleted flag, so the row shows again in
        // observeFavorites.
        return when (
            val response = favoriteService.addFavorite(entity.id)
        ) {
            is NetworkResponse.Success -> {
                // The id from the response body is stored as text in serverId.
                val serverFavoriteId = response.body.data.id.toString()

                val linkedEntity = entity.copy(
                    serverId = serverFavoriteId,
                    isDeleted = false,
                    updatedAt = System.currentTimeMillis()
                )

                favoriteDao.insertOrUpdate(linkedEntity)

                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                // Codes 500 through 600, 403 and 404 become failures with a message through
                // failure(). Any other server error code is reported as success without writing
                // the row. Non-server errors fall to the last branch, which fails with a bare
                // Exception.
                when (response.code) {
                    in 500..600 -> "Server offline".failure()
                    403 -> "Need auth".failure()
                    404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }
    }

    /**
     * Deletes every local row without calling the server. clearAllFavorites calls it only after
     * the server has cleared.
     */
    override suspend fun clearFavorites() {
        return favoriteDao.deleteAll()
    }

    /**
     * Clears on the server first and locally second. If the server call does not succeed, the
     * local rows stay.
     */
    override suspend fun clearAllFavorites(): Result< Unit> {
        return when (
            val response = favoriteService.clearFavorites()
        ) {
            is NetworkResponse.Success -> {
                clearFavorites()
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                when (response.code) {
                    in 500..600 -> "Server offline".failure()
                    403 -> "Need auth".failure()
                    404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }
    }

    override suspend fun fetchFavoritesPage(
        page: Int,
        limit: Int
    ): Result<PagingResponse<FavoriteResponse>> {

        // The retry policy belongs to executeWithRetry. Only its final response is checked here.
        val response = executeWithRetry {
            favoriteService.getFavorites(
                page = page,
                limit = limit
            )
        }

        // Any non-success response, server errors included, becomes the same failure, and that
        // failure stops syncFavorites.
        return if (response is NetworkResponse.Success) {
            Result.success(response.body.data)
        } else {
            "Sync with account favorites failed!".failure()
        }
    }

    /* -----------------------------------------------------------
     * Observations
     * ----------------------------------------------------------- */

    override fun observeFavorite(id: String): Flow<FavoriteEntity?> {
        // Emits the row for id only while it exists, because an empty result is filtered out
        // instead of emitted as null. Unlike observeFavorites, rows flagged deleted are still
        // emitted here.
        return favoriteDao.flowOnFavoriteByIds(listOf(id))!!
            .map { it.firstOrNull() }
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Filtering and mapping run on IO. distinctUntilChanged drops table changes that leave the
     * visible list equal.
     */
    override fun observeFavorites(): Flow<List<FavoriteItem>> {
        // Rows marked deleted wait for the sync queue and are not shown.
        return favoriteDao.flowOnAllFavorite()
            .map { list -> list.filter { !it.isDeleted }.map { it.mapToFavoriteDTO() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /* -----------------------------------------------------------
     * Mutations
     * ----------------------------------------------------------- */

    override suspend fun removeFavorite(
        entity: FavoriteEntity,
        contentId: String
    ): Result<Unit> {
        // Removes the favorite on the server by contentId. It keeps the local row flagged deleted
        // with serverId cleared rather than deleting it. The row stays hidden until syncFavorites
        // deletes it once the server list no longer has it.
        return when (
            val response = favoriteService.removeFavorite(contentId)
        ) {
            is NetworkResponse.Success -> {
                val updated = entity.copy(
                    serverId = null,
                    isDeleted = true,
                    updatedAt = System.currentTimeMillis()
                )

                favoriteDao.insertOrUpdate(updated)

                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                when (response.code) {
                    in 500..600 -> "Server offline".failure()
                    403 -> "Need auth".failure()
                    404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }
    }

    /**
     * Performs the same server removal and code mapping as removeFavorite but leaves the local
     * table alone. processSyncItem uses it when no row exists.
     */
    override suspend fun deleteRemoteFavorite(contentId: String): Result<Unit> {
        return when (
            val response = favoriteService.removeFavorite(contentId)
        ) {
            is NetworkResponse.Success -> {
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                when (response.code) {
                    in 500..600 -> "Server offline".failure()
                    403 -> "Need auth".failure()
                    404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }
    }

    /**
     * Records contentId in pendingIds, then flags the row deleted so it leaves observeFavorites at
     * once. When no row exists, only the id is recorded.
     */
    override suspend fun markFavoritePending(contentId: String) {
        pendingIds.update { it + setOf(contentId) }

        val entity = favoriteDao.findFavoriteItemById(contentId) ?: return

        val updated = entity.copy(
            isDeleted = true,
            updatedAt = System.currentTimeMillis()
        )

        favoriteDao.insertOrUpdate(updated)
    }

    /**
     * Fetches pages of 20 starting at page 1 until hasNextPage is false; for example, 45 favorites
     * take pages 1, 2 and 3. A failure on any page returns before any row is written.
     */
    override suspend fun syncFavorites(): Result<Unit> {
        Timber.i("Sync Account Favorite")

        val accountFavorites = mutableListOf<FavoriteResponse>()
        var page = 1

        while (true) {
            val pageResult = fetchFavoritesPage(page, 20)

            val data: PagingResponse<FavoriteResponse> =
                pageResult.onFailure {
                    // This return exits syncFavorites itself, so getOrThrow is reached only on
                    // success.
                    return Result.failure(it)
                }.getOrThrow()

            accountFavorites += data.result

            if (!data.pagination.hasNextPage) break

            page++
        }

        // Every server favorite is upserted before local ids are read, so those ids never land in
        // removedIds.
        val accountEntities = accountFavorites.map { it.mapToFavoriteEntity() }
        val accountIds = accountEntities.map { it.id }.toSet()

        accountEntities.forEach {
            favoriteDao.insertOrUpdate(it)
        }

        val localIds = favoriteDao
            .getAllFavorite().orEmpty()
            .map { it.id }
            .toSet()

        // Local ids missing on the server; for example, local {a, b, c} minus server {a, b} gives
        // {c}.
        val removedIds = localIds - accountIds

        // A row with no sync item is local-only and is deleted. A row with a queued add is kept.
        // Any other queued action also deletes the row.
        removedIds.forEach { contentId ->

            val syncItem = syncDao.getFavoriteSyncItemByContentId(
                contentId = contentId
            )

            // ❌ sync item yo‘q → local-only
            if (syncItem == null) {
                favoriteDao.deleteFavoriteItemById(contentId)
                return@forEach
            }

            // ✅ ADD queue ichida bo‘lsa → dont delete row
            if (syncItem.action == AppendEvent.instance.name) {
                Timber.i("Don't remove unloaded content")
                return@forEach
            }

            // ❓ edge-case
            favoriteDao.deleteFavoriteItemById(contentId)
        }

        return Result.success(Unit)
    }


    /**
     * Chooses the remote call by the action's type. Actions of any other type report success.
     */
    override suspend fun processSyncItem(item: SyncItem): Result<Unit> {
        return when (item.action) {

            is AppendEvent -> {
                // If the row is gone there is nothing to upload, so the add counts as done.
                val entity = favoriteDao.findFavoriteItemById(item.contentId)
                    ?: return Result.success(Unit)

                linkRemoteFavorite(entity)
            }

            is RemoveEvent -> {
                val entity = favoriteDao.findFavoriteItemById(item.contentId)

                // Without a row only the server removal runs. With a row, removeFavorite also
                // re-flags it deleted and clears its serverId.
                if (entity == null) {
                    deleteRemoteFavorite(item.contentId)
                } else {
                    removeFavorite(entity, item.contentId)
                }
            }

            is ClearEvent -> {
                // Clears on the server and then locally, as clearAllFavorites always does.
                clearAllFavorites()
            }

            else -> Result.success(Unit)
        }
    }
}
