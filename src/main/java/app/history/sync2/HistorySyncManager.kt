/*
 * Keeps the local watch-history database in step with the account's history on the server. Queued
 * sync actions enter through processSyncAction, which sends them to pushHistory, syncEntry,
 * deleteRemoteHistory or refreshHistory. Each of these calls the web service and, on success,
 * writes the result back through historyDao. syncAccountHistory pulls the server history page by
 * page, upserts it locally, and prunes local rows the server lacks, asking syncDao so that rows
 * still queued for upload survive. Reads come either from the database (observeHistory, logged-out
 * getHistoryItem) or straight from the service.
 */
package app.history.sync2

import a2.failure
import app.pellavia.mobile.data.history.db.HistoryDao
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.history.mapper.mapToHistoryEntity
import app.pellavia.mobile.data.history.mapper.mapToHistoryItem
import app.pellavia.mobile.data.history.mapper.mapToHistoryItemModel
import app.pellavia.mobile.data.sync.db.SyncDao
import app.auth.flow.AccountRepository
import com.haroldadmin.cnradapter.NetworkResponse
import ka.HistoryResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import history.HistoryItem
import repository.HistoryRepository
import app.paging.state.PagingResponse
import app.runtime.AppCoroutineDispatchers
import app.runtime.executeWithRetry
import app.paging.events.AppendEvent
import app.paging.events.ClearEvent
import app.paging.events.RemoveEvent
import app.paging.events.SyncItem
import app.api.watchhistory.WatchHistoryApi
import timber.log.Timber

class HistorySyncManager(
    val historyDao: HistoryDao,
    private val syncDao: SyncDao,
    val historyService: WatchHistoryApi,
    private val accountRepository: AccountRepository,
    private val dispatchers: AppCoroutineDispatchers
) : HistoryRepository {

    /**
     * Epoch milliseconds of the last non-forced sync, used only by syncAccountHistory; because it
     * starts at 0, the first non-forced call always runs.
     */
    private var lastSyncTime: Long = 0

    /**
     * Uploads one local row, then stores the server's id on that row, so a later remote delete can
     * target it.
     */
    suspend fun pushHistory(entity: HistoryEntity): Result<Unit> {

        val result = historyService.saveWatchHistory(
            entity.id.toString(),
            entity.playlistId,
            entity.season.orEmpty(),
            entity.episode.orEmpty(),
            entity.pritator,
            entity.duration,
            entity.currentPosition,
        )

        return when (result) {
            is NetworkResponse.Success -> {

                val key = result.body.data.id

                // Clearing isDeleted and stamping updatedAt makes the row count as live and
                // freshly synced.
                val synced = entity.copy(
                    serverId = key.toString(),
                    isDeleted = false,
                    updatedAt = System.currentTimeMillis()
                )

                historyDao.updateHistoryItem(synced)
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                val code = result.code

                when {
                    // Statuses 500 through 600 inclusive, 403 and 404 become failures with a
                    // message; other error statuses yield success, and network or unknown errors
                    // fail without a message.
                    code in 500..600 -> "Server offline".failure()
                    code == 403 -> "Need auth".failure()
                    code == 404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }

            }

            else -> Result.failure(Exception())

        }

    }

    override suspend fun clearHistory() {
        historyDao.deleteAll()
    }

    val pendingContentIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Records the id in pendingContentIds and soft-deletes the local row by setting isDeleted; if
     * no row has that id, only the set changes.
     */
    suspend fun markContentSynced(contentId: String) {
        pendingContentIds.update { it + setOf(contentId) }

        val original =
            historyDao.findHistoryItemById(contentId) ?: return

        val updated = original.copy(
            isDeleted = true,
            updatedAt = System.currentTimeMillis()
        )

        historyDao.updateHistoryItem(updated)
    }

    /**
     * Clears the history on the server, then the local one.
     */
    suspend fun refreshHistory(): Result<Unit> {

        // The server is cleared first, and local rows are wiped only on a successful response, so
        // a failed request leaves local history intact.
        return when (val historyListAccount = historyService.deleteWatchHistories()) {

            is NetworkResponse.Success -> {
                clearHistory()
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {
                val code = historyListAccount.code

                when {
                    code in 500..600 -> "Server offline".failure()
                    code == 403 -> "Need auth".failure()
                    code == 404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }

            }

            else -> Result.failure(Exception())
        }

    }

    suspend fun getHistoryItem(contentId: String): HistoryItem? {
        // A logged-out user gets the local row; the lookup returns a list and only its first
        // element is mapped.
        if (!accountRepository.isLoggedIn().first()) {
            val local = historyDao.getHistoryItemById(contentId)
            return local.firstOrNull()?.let { it.mapToHistoryItemModel() }
        }

        // A logged-in user is served by the server. Network and unknown errors are logged and fall
        // through to the null return below, as a server error does directly.
        when (val item = historyService.getWatchHistory(contentId)) {
            is NetworkResponse.Success -> return item.body.data.mapToHistoryItem(contentId)

            is NetworkResponse.NetworkError -> Timber.e(
                item.error
            )

            is NetworkResponse.UnknownError -> Timber.e(
                item.error
            )

            is NetworkResponse.ServerError -> return null
        }

        return null
    }

    suspend fun fetchHistoryPage(page: Int, size: Int): Result<PagingResponse<HistoryResponse>> {

        // The request is wrapped in executeWithRetry. Whatever it finally returns, every outcome
        // except success becomes the same failure message.
        when (val inputWatch = executeWithRetry { historyService.getWatchHistoryPage(page, size) }) {

            is NetworkResponse.Success -> return Result.success(inputWatch.body.data)

            is NetworkResponse.ServerError -> Unit

            is NetworkResponse.NetworkError -> {
                Timber.w(inputWatch.error)
            }

            is NetworkResponse.UnknownError -> {
                Timber.w(inputWatch.error)
            }
        }

        return "Sync with account history failed!".failure()
    }

    override fun observeHistory(limit: Int): Flow<List<HistoryItem>> {

        val localHistory = historyDao.flowOnHistoryList(limit)

        // Emitting an empty list first lets collectors render before the database answers;
        // distinctUntilChanged then drops the database's first list if it is also empty. flowOn
        // moves the query and mapping onto the IO dispatcher.
        return localHistory.map { list -> list.map { it.mapToHistoryItemModel() } }.onStart {
            emit(
                emptyList()
            )
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    }

    /**
     * Deletes the server copy of sourceContentId, then keeps the local row as a tombstone with no
     * serverId, rather than removing it.
     */
    suspend fun syncEntry(entity: HistoryEntity, sourceContentId: String): Result<Unit> {

        val sourceContentId1 = historyService.deleteWatchHistory(sourceContentId)

        return when (sourceContentId1) {

            is NetworkResponse.Success -> {

                val synced = entity.copy(
                    serverId = null,
                    isDeleted = true,
                    updatedAt = System.currentTimeMillis()
                )
                historyDao.updateHistoryItem(synced)
                Result.success(Unit)
            }

            is NetworkResponse.ServerError -> {

                val code = sourceContentId1.code

                when {
                    code in 500..600 -> "Server offline".failure()
                    code == 403 -> "Need auth".failure()
                    code == 404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }

    }

    /**
     * Used when no local row exists, so only the server copy is deleted and nothing local changes.
     */
    suspend fun deleteRemoteHistory(contentId: String): Result<Unit> {

        return when (val history = historyService.deleteWatchHistory(contentId)) {

            is NetworkResponse.Success -> Result.success(Unit)

            is NetworkResponse.ServerError -> {

                val code = history.code

                when {
                    code in 500..600 -> "Server offline".failure()
                    code == 403 -> "Need auth".failure()
                    code == 404 -> "Not found content".failure()
                    else -> Result.success(Unit)
                }

            }

            else -> Result.failure(Exception())
        }

    }

    /**
     * Copies the account history into the local database and removes local entries
     * that are missing on the server, unless they are still queued for upload.
     */
    override suspend fun syncAccountHistory(forced: Boolean): Result<Unit> {

        // 10 seconds converts to 10000 ms. With lastSyncTime at 1000 and the clock at 9000, the
        // gap of 8000 is at most 10000, so the call returns success without syncing. Forced calls
        // skip this check and leave lastSyncTime unchanged.
        if (!forced) {
            val dirDiffSync = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS)

            if (System.currentTimeMillis() - lastSyncTime <= dirDiffSync) return Result.success(Unit)

            lastSyncTime = System.currentTimeMillis()
        }

        Timber.d("Sync Account History")

        val listHistoryAccount = mutableListOf<HistoryResponse>()

        var page = 1

        // The loop reads pages of 20 items until the server reports no next page.
        while (true) {

            // A failed page aborts the whole sync. Rows are written only after the loop, so pages
            // fetched before the failure are discarded.
            val pak = fetchHistoryPage(page, 20).getOrElse {

                return Result.failure(it)

            }

            listHistoryAccount.addAll(pak.result)

            if (!pak.pagination.hasNextPage) break

            page++
        }


        // Every server row is upserted, so server values overwrite local ones with the same id.
        val sync = listHistoryAccount.map { it.mapToHistoryEntity() }

        sync.forEach {

            historyDao.insertOrUpdate(it)

        }

        /** Сравнение данных локальной i сети **/
        val local: List<HistoryEntity> = historyDao.getAllHistory()

        val listLocal = local.map { it.id }
        val listRemote = sync.map { it.id }

        // Ids that exist locally but not on the server. With local ids 1, 2, 3 and remote ids 1,
        // 2, the set is {3}.
        val diffLocal = listLocal.toSet() - listRemote.toSet()

        diffLocal.forEach {
            val contentId = syncDao.getHistorySyncItemByContentId(it.toString())

            // A row whose queued sync action is still an append has not reached the server yet, so
            // deleting it would lose the user's progress; any other action, or none, lets the row
            // be deleted.
            if (contentId != null && contentId.action == AppendEvent.instance.name) {

                Timber.d("Don't remove unloaded content")

            } else {
                historyDao.deleteHistoryItem(it.toString())
            }
        }

        return Result.success(Unit)
    }


    override suspend fun processSyncAction(syncItem: SyncItem): Result<Unit> {
        return when (syncItem.action) {

            is AppendEvent -> {

                // Round-tripping through Int normalises the id, so "007" becomes "7" to match
                // stored ids; a non-numeric id throws NumberFormatException.
                val idInt = syncItem.contentId.toInt().toString()

                // If the row has since been removed locally there is nothing to upload, and the
                // action is reported as done.
                val entity =
                    historyDao.findHistoryItemById(idInt) ?: return Result.success(Unit)

                pushHistory(entity)
            }

            is RemoveEvent -> {

                val entity =
                    historyDao.findHistoryItemById(
                        syncItem.contentId
                    )

                val sourceContentId =
                    syncItem.contentId

                // Without a local row only the server delete is needed; with one, syncEntry also
                // turns the row into a tombstone.
                if (entity == null) {

                    deleteRemoteHistory(
                        sourceContentId
                    )

                } else {

                    syncEntry(
                        entity,
                        sourceContentId
                    )
                }
            }

            is ClearEvent -> {

                // A clear action wipes the server history and then the local table; other action
                // types are treated as already handled.
                refreshHistory()
            }

            else -> Result.success(Unit)
        }
    }

}
