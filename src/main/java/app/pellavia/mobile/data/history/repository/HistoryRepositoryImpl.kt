/*
 * Keeps a local watch-history table and the account's remote watch history in step. Local edits
 * change rows through the DAO, using a soft delete with isDeleted and updatedAt. syncHistory then
 * pushes one SyncItem to HistoryService and writes the server's answer back to that row.
 * syncAccountHistory works the other way: it pages the remote list into the DAO and soft-deletes
 * local rows the server no longer lists. Readers observe flows that hide soft-deleted rows.
 */
package app.pellavia.mobile.data.history.repository

import app.pellavia.mobile.data.base.PagingResponse
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.history.mapper.mapToEntity
import app.pellavia.mobile.data.history.mapper.mapToHistoryEntity
import app.pellavia.mobile.data.history.mapper.mapToHistoryItemModel
import app.pellavia.mobile.data.history.model.HistoryResponse
import app.pellavia.mobile.data.history.service.HistoryService

import sync.SyncAction
import sync.SyncItem

import repository.HistoryRepository

import model.HistoryItem

import network.ApiResult

import java.lang.System.currentTimeMillis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class HistoryRepositoryImpl(
    private val historyDao: HistoryDao,
    private val historyService: HistoryService,
) : HistoryRepository {

    /**
     * For Add and Remove, a SyncItem whose local row no longer exists returns success without any
     * network call. Clear needs no local row.
     */
    override suspend fun syncHistory(syncItem: SyncItem): Result<Unit> {
        return when (syncItem.action) {
            SyncAction.Add -> {
                val historyItem = historyDao.findHistoryItemById(syncItem.id) ?: return Result.success(Unit)

                addToAccountHistory(historyItem)
            }

            SyncAction.Clear -> deleteRemoteWatchHistory()
            SyncAction.Remove -> {
                val historyItem = historyDao.findHistoryItemById(syncItem.id) ?: return Result.success(Unit)

                removeFromAccountHistory(historyItem)
            }
        }
    }

    /**
     * The row is kept and only flagged deleted with a fresh updatedAt. getHistory then hides it,
     * while removeFromAccountHistory can still read its serverId.
     */
    override suspend fun deleteHistoryItemById(id: String) {
        val findHistoryItem = historyDao.findHistoryItemById(id) ?: return

        historyDao.updateHistoryItem(findHistoryItem.copy(isDeleted = true, updatedAt = currentTimeMillis()))
    }

    override suspend fun updateHistoryItem(item: HistoryItem) {
        historyDao.insertHistoryItem(item.mapToEntity())
    }

    /**
     * onStart gives collectors an empty list at once. distinctUntilChanged drops repeats,
     * including the first database list if that is also empty. flowOn runs the DAO flow and
     * mapping on IO.
     */
    override fun getHistory(): Flow<List<HistoryItem>> {
        return historyDao.flowOnHistoryList()
            .map { it.filter { !it.isDeleted }.map { item -> item.mapToHistoryItemModel() } }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * The limit goes to the DAO and soft-deleted rows are filtered afterwards. If 3 of 10 returned
     * rows are deleted, only 7 items are emitted.
     */
    override fun getHistory(limit: Int): Flow<List<HistoryItem>> {
        return historyDao.flowOnHistoryList(limit)
            .map { it.filter { !it.isDeleted }.map { item -> item.mapToHistoryItemModel() } }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Takes the first matching row and does not filter out soft-deleted rows.
     */
    override suspend fun getHistoryItemById(id: String): HistoryItem? {
        val request = historyDao.getHistoryItemById(id)

        return if (request.isEmpty()) null else request[0].mapToHistoryItemModel()
    }

    /**
     * A hard delete of every row, unlike the soft delete in deleteHistoryItemById.
     */
    override suspend fun clearAll() {
        historyDao.deleteAll()
    }

    /**
     * Unlike getHistory, this keeps soft-deleted rows.
     */
    suspend fun getHistoryList(limit: Int): List<HistoryItem> {
        return historyDao
            .getHistoryList(limit)
            .map { it.mapToHistoryItemModel() }
    }

    override suspend fun syncAccountHistory(): Result<Unit> {
        val initialPage = 1
        val results = mutableListOf<HistoryResponse>()

        // Reads at most 100 pages of 50, or 5,000 items, and stops early when hasNextPage is
        // false. A failed page returns before any database write.
        for (page in initialPage..100) {
            val response = loadAccountHistoryList(page, 50)
                .getOrElse { return Result.failure(it) }

            results.addAll(response.result)

            if (!response.paging.hasNextPage) {
                break
            }
        }

        val mappedResult = results
            .map { item -> item.mapToHistoryEntity() }

        mappedResult.forEach { item ->
            historyDao.insertOrUpdate(item)
        }

        // Local ids minus remote ids: local {a, b, c} and remote {b, c} soft-deletes a. Here
        // updatedAt is left unchanged.
        val localIds = historyDao.getAllHistory().map { it.id }.toSet()
        val ids = mappedResult.map { it.id }.toSet()
        val idsToRemove = localIds - ids

        for (id in idsToRemove) {
            val existItem = historyDao.findHistoryItemById(id) ?: continue

            historyDao.updateHistoryItem(existItem.copy(isDeleted = true))
        }

        return Result.success(Unit)
    }

    /**
     * Null season and episode are sent as empty strings. Error codes 500–600, 403 and 404 fail,
     * and other error codes count as success without writing a serverId. A result that is neither
     * Error nor Success fails.
     */
    private suspend fun addToAccountHistory(data: HistoryEntity): Result<Unit> {
        return when (val apiResult = historyService.addToWatchHistory(
            contentId = data.id.toString(),
            playlistId = data.playlistId,
            seasonId = data.season.orEmpty(),
            episodeId = data.episode.orEmpty(),
            pritatorId = data.pritator,
            duration = data.duration,
            stoppedAt = data.currentPosition,
        )) {
            is ApiResult.Error -> when (apiResult.code) {
                in 500..600 -> Result.failure(Exception("Server offline"))
                403 -> Result.failure(Exception("Need auth"))
                404 -> Result.failure(Exception("Not found content"))
                else -> Result.success(Unit)
            }

            is ApiResult.Success -> {
                // Stores the server-assigned id so a later Remove can address this entry, and
                // clears isDeleted.
                val syncedData = data.copy(
                    serverId = apiResult.response.data.id.toString(),
                    isDeleted = false,
                    updatedAt = currentTimeMillis(),
                )

                historyDao.updateHistoryItem(syncedData)

                Result.success(Unit)
            }

            else -> Result.failure(Exception())
        }
    }

    private suspend fun removeFromAccountHistory(data: HistoryEntity): Result<Unit> {
        // A row without serverId was never pushed, so there is nothing to delete remotely.
        val serverId = data.serverId ?: return Result.success(Unit)

        return when (val apiResult = historyService.deleteFromWatchHistory(serverId)) {
            is ApiResult.Error -> when (apiResult.code) {
                in 500..600 -> Result.failure(Exception("Server offline"))
                403 -> Result.failure(Exception("Need auth"))
                404 -> Result.failure(Exception("Not found content"))
                else -> Result.success(Unit)
            }

            is ApiResult.Success -> {
                // Clearing serverId stops a repeated Remove from calling the service again for
                // this row.
                val syncedData = data.copy(
                    serverId = null,
                    isDeleted = true,
                    updatedAt = currentTimeMillis(),
                )
                historyDao.updateHistoryItem(syncedData)

                Result.success(Unit)
            }

            else -> Result.failure(Exception())
        }
    }

    private suspend fun deleteRemoteWatchHistory(): Result<Unit> {
        return when (val apiResult = historyService.deleteAllWatchHistory()) {
            is ApiResult.Error -> when (apiResult.code) {
                in 500..600 -> Result.failure(Exception("Server offline"))
                403 -> Result.failure(Exception("Need auth"))
                404 -> Result.failure(Exception("Not found content"))
                else -> Result.success(Unit)
            }

            is ApiResult.Success -> {
                // Only after the remote delete succeeds are all local rows hard-deleted.
                clearAll()

                Result.success(Unit)
            }

            else -> Result.failure(Exception())
        }
    }

    private suspend fun loadAccountHistoryList(
        page: Int,
        limit: Int,
    ): Result<PagingResponse<HistoryResponse>> {
        val response = historyService.getWatchHistory(page, limit)

        // Every non-Success result becomes the same generic failure, and any error code is
        // discarded.
        if (response !is ApiResult.Success) {
            return Result.failure(Exception("Sync with account history failed!"))
        }

        return Result.success(response.response.data)
    }
}
