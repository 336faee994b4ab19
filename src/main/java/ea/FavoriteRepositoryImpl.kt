package ea

import a2.failure
import store.FlowWrapper
import favorites2.FavoriteDao
import app.pellavia.mobile.data.favorite.db.FavoriteEntity
import ba.toFavoriteEntity
import app.favorite.model.FavoriteResponse
import favorites.FavoritesService
import i8.saveFavorite
import syncqueue2.SyncDao
import app.runtime.executeWithRetry
import ov.AppLog
import app.paging.state.PagingResponse
import app.paging.events.AppendEvent
import app.paging.events.ClearEvent
import app.paging.events.RemoveEvent
import app.paging.events.SyncItem
import ur.ApiError
import ur.ApiSuccess
import vb.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class FavoriteRepositoryImpl(
    private val favoriteDao: FavoriteDao,
    private val syncDao: SyncDao,
    private val favoriteService: FavoritesService
) : FavoriteRepository {
    /* -----------------------------------------------------------
     * Pending local state
     * ----------------------------------------------------------- */

    private val pendingIds = MutableStateFlow<Set<String>>(emptySet())

    /* -----------------------------------------------------------
     * Remote
     * ----------------------------------------------------------- */

    override suspend fun linkRemoteFavorite(entity: FavoriteEntity): Result<Unit> {
        return when (
            val response = favoriteService.addFavorite(entity.id)
        ) {
            is ApiSuccess -> {
                val serverFavoriteId = response.body.data.id.toString()

                // Clearing isDeleted restores a row that markFavoritePending had flagged.
                val linkedEntity = entity.copy(
                    serverId = serverFavoriteId,
                    isDeleted = false,
                    updatedAt = System.currentTimeMillis()
                )

                favoriteDao.upsertFavorite(linkedEntity)

                Result.success(Unit)
            }

            is ApiError -> {
                // Only 500..600, 403 and 404 fail. Any other error code returns success, so
                // processSyncItem reports the item as handled.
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
     * This clears local rows only, with no server call.
     */
    suspend fun clearFavorites() {
        return favoriteDao.clearAllFavorites()
    }

    override suspend fun clearAllFavorites(): Result< Unit> {
        return when (
            val response = favoriteService.clearFavorites()
        ) {
            is ApiSuccess -> {
                // Local rows are cleared only after the server confirms. On failure the local rows
                // are kept.
                clearFavorites()
                Result.success(Unit)
            }

            is ApiError -> {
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

        val response = executeWithRetry {
            favoriteService.getUserFavorites(
                page = page,
                limit = limit
            )
        }

        return if (response is ApiSuccess) {
            // Every non-success outcome collapses into one generic failure message.
            Result.success(response.body.data)
        } else {
            "Sync with account favorites failed!".failure()
        }
    }

    /* -----------------------------------------------------------
     * Observations
     * ----------------------------------------------------------- */

    override fun observeFavorite(id: String): Flow<FavoriteEntity?> {
        // filterNotNull means a missing or deleted row produces no emission, and repeated equal
        // entities are suppressed.
        return FlowWrapper(favoriteDao.observeFavorite(id), 6)
            .filterNotNull()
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
        return when (
            val response = favoriteService.removeFavorite(contentId)
        ) {
            is ApiSuccess -> {
                // The row is kept with isDeleted set rather than removed, and its serverId is
                // cleared.
                val updated = entity.copy(
                    serverId = null,
                    isDeleted = true,
                    updatedAt = System.currentTimeMillis()
                )

                favoriteDao.upsertFavorite(updated)

                Result.success(Unit)
            }

            is ApiError -> {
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

    override suspend fun deleteRemoteFavorite(contentId: String): Result<Unit> {
        return when (
            val response = favoriteService.removeFavorite(contentId)
        ) {
            is ApiSuccess -> {
                Result.success(Unit)
            }

            is ApiError -> {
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

    override suspend fun markFavoritePending(contentId: String) {
        // The id is recorded as pending even when no local row exists for it.
        pendingIds.update { it + setOf(contentId) }

        val entity = favoriteDao.getFavoriteById(contentId) ?: return

        // Unlike removeFavorite, this keeps serverId and only flags the row.
        val updated = entity.copy(
            isDeleted = true,
            updatedAt = System.currentTimeMillis()
        )

        favoriteDao.upsertFavorite(updated)
    }

    override suspend fun syncFavorites(): Result<Unit> {
        AppLog.info("Sync Account Favorite")

        val accountFavorites = mutableListOf<FavoriteResponse>()
        // Pages are 1-based and fetched 20 at a time.
        var page = 1

        while (true) {
            // A failing page ends the whole sync: onFailure is inline, so its return leaves
            // syncFavorites itself, nothing is saved or deleted, and getOrThrow below only ever
            // sees a success.
            val pageResult = fetchFavoritesPage(page, 20)

            val data: PagingResponse<FavoriteResponse> =
                pageResult.onFailure {
                    return Result.failure(it)
                }.getOrThrow()

            accountFavorites += data.result

            if (!data.pagination.hasNext) break

            page++

            if (page >= 2) break
        }

        val accountEntities = accountFavorites.map { it.toFavoriteEntity() }
        val accountIds = accountEntities.map { it.id }.toSet()

        // Account rows are saved before local ids are read, so the local set includes them.
        accountEntities.forEach {
            favoriteDao.saveFavorite(it)
        }

        val localIds = favoriteDao
            .getAllFavorites()
            .map { it.id }
            .toSet()

        // Rows stored locally but absent from the account. Because account rows were saved just
        // above, they are never in this set.
        val removedIds = localIds - accountIds

        removedIds.forEach { contentId ->

            val syncItem = syncDao.getAction(
                contentId = contentId
            )

            // ❌ sync item yo‘q → local-only
            if (syncItem == null) {
                // With no queued action the row exists only locally, so it is dropped.
                favoriteDao.deleteById(contentId)
                return@forEach
            }

            // ✅ ADD queue ichida bo‘lsa → dont delete row
            if (syncItem.action == AppendEvent.name) {
                AppLog.info("Don't remove unloaded content")
                return@forEach
            }

            // ❓ edge-case
            favoriteDao.deleteById(contentId)
        }

        return Result.success(Unit)
    }


    override suspend fun processSyncItem(item: SyncItem): Result<Unit> {
        return when (item.action) {

            AppendEvent -> {
                // A missing local row leaves nothing to link, and the item counts as done.
                val entity = favoriteDao.getFavoriteById(item.contentId)
                    ?: return Result.success(Unit)

                linkRemoteFavorite(entity)
            }

            RemoveEvent -> {
                val entity = favoriteDao.getFavoriteById(item.contentId)

                // Without a local row only the server copy is removed. Otherwise the local row is
                // soft-deleted too.
                if (entity == null) {
                    deleteRemoteFavorite(item.contentId)
                } else {
                    removeFavorite(entity, item.contentId)
                }
            }

            ClearEvent -> {
                clearAllFavorites()
            }
        }
    }
}
