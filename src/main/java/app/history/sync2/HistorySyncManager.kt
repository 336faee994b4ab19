package app.history.sync2

import androidx.loader.content.g_2
import app.pellavia.mobile.data.history.db.HistoryEntity
import app.pellavia.mobile.data.sync.db.HistorySyncQueueItem
import app.auth.flow.AccountRepository
import dbhelpers.DaoFunctions
import dbquery.RoomSql
import dbsupport.CancellationSignals
import store.FlowWrapper
import ia.HistoryDao
import historydb.HistoryDaoCallable
import ia.HistoryQueryCallable
import historydb.HistoryWriteCallable
import ka.HistoryResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import logging.AppLog
import history.HistoryItem
import network.ApiError
import network.ApiException2
import network.ApiSuccess
import repository.HistoryRepository
import app.paging.state.PagingResponse
import results.failureResult
import app.runtime.AppCoroutineDispatchers
import runtime.executeWithRetry
import syncqueue2.SyncDaoHolder
import syncdb.SyncQueryCallable
import app.paging.events.AppendEvent
import app.paging.events.ClearEvent
import app.paging.events.RemoveEvent
import app.paging.events.SyncItem
import app.util.ComposeHelpers
import app.api.watchhistory.WatchHistoryApi

class HistorySyncManager(
    private val historyDao: HistoryDao,
    private val syncDao: SyncDaoHolder,
    private val historyService: WatchHistoryApi,
    private val accountRepository: AccountRepository,
    private val dispatchers: AppCoroutineDispatchers
) : HistoryRepository {

    /**
     * Held only in memory; starting at 0 means the first unforced sync after construction always
     * runs.
     */
    private var lastSyncTime: Long = 0

    suspend fun pushHistory(entity: HistoryEntity): Result<Unit> {

        val result = historyService.saveWatchHistory(
            entity.contentId.toString(),
            entity.totalTime,
            entity.currentTime,
            entity.translation,
            entity.season,
            entity.episode,
            entity.scroll,
        )

        return when (result) {
            is ApiSuccess -> {

                val key = result.data.data.id

                val synced = entity.copy(
                    remoteId = key.toString(),
                    isSynced = false,
                    updateRealTime = System.currentTimeMillis()
                )

                ComposeHelpers.executeTransaction(historyDao.database, HistoryWriteCallable(historyDao, synced, 1))
                Result.success(Unit)
            }

            is ApiError -> {
                val code = result.code

                when {
                    // Only 500..600, 403 and 404 become failures; any other error code is reported
                    // as success, so callers treat it as done.
                    code in 500..600 -> failureResult("Server offline")
                    code == 403 -> failureResult("Need auth")
                    code == 404 -> failureResult("Not found content")
                    else -> Result.success(Unit)
                }

            }

            else -> Result.failure(Exception())

        }

    }

    suspend fun clearHistory() {
        ComposeHelpers.executeTransaction(historyDao.database, HistoryDaoCallable(historyDao, 0))
    }

    private val pendingContentIds = MutableStateFlow<Set<String>>(emptySet())

    suspend fun markContentSynced(contentId: String) {
        pendingContentIds.update { it + setOf(contentId) }

        val original =
            historyDao.getById(contentId.toInt()) ?: return

        val updated = original.copy(
            isSynced = true,
            updateRealTime = System.currentTimeMillis()
        )

        ComposeHelpers.executeTransaction(historyDao.database, HistoryWriteCallable(historyDao, updated, 1))
    }

    /**
     * Clears the history on the server, then the local one.
     */
    suspend fun refreshHistory(): Result<Unit> {

        // The server is cleared first; the local history is cleared only on ApiSuccess, so a
        // failed request keeps local entries.
        return when (val historyListAccount = historyService.clearWatchHistories()) {

            is ApiSuccess -> {
                clearHistory()
                Result.success(Unit)
            }

            is ApiError -> {
                val code = historyListAccount.code

                when {
                    code in 500..600 -> failureResult("Server offline")
                    code == 403 -> failureResult("Need auth")
                    code == 404 -> failureResult("Not found content")
                    else -> Result.success(Unit)
                }

            }

            else -> Result.failure(Exception())
        }

    }

    suspend fun getHistoryItem(contentId: String): HistoryItem? {
        // Logged-out users read only the local table; logged-in users read only the server, with
        // no local fallback when the request fails.
        if (!accountRepository.isLoggedIn().first()) {
            val local = historyDao.findByContentId(contentId)
            return local.firstOrNull()?.let { ComposeHelpers.entityToHistoryItem(it) }
        }

        when (val item = historyService.getWatchHistory(contentId)) {
            is ApiSuccess -> return ComposeHelpers.responseToHistoryItem(
                item.data.data,
                contentId,
            )

            is ApiException2 -> AppLog.error(
                item.error
            )

            is ApiError -> return null
        }

        return null
    }

    suspend fun fetchHistoryPage(page: Int, size: Int): Result<PagingResponse> {

        when (val inputWatch = executeWithRetry { historyService.getWatchHistories(page, size) }) {

            is ApiSuccess -> return Result.success(inputWatch.data.data)

            is ApiError -> Unit

            is ApiException2 -> {
                AppLog.warn(inputWatch.error)
            }
        }

        return failureResult("Sync with account history failed!")
    }

    fun observeHistory(limit: Int): Flow<List<HistoryItem>> {

        val localHistory = DaoFunctions.observeHistory(historyDao, limit)

        // The leading empty list gives collectors a value before the database emits;
        // distinctUntilChanged then drops an identical first database emission.
        return FlowWrapper(localHistory, 9).onStart {
            emit(
                emptyList()
            )
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    }

    suspend fun syncEntry(entity: HistoryEntity, sourceContentId: String): Result<Unit> {

        // The local row is rewritten with remoteId null and isSynced true only after the remote
        // delete succeeds.
        val sourceContentId1 = historyService.deleteWatchHistory(sourceContentId)

        return when (sourceContentId1) {

            is ApiSuccess -> {

                val synced = entity.copy(
                    remoteId = null,
                    isSynced = true,
                    updateRealTime = System.currentTimeMillis()
                )
                ComposeHelpers.executeTransaction(historyDao.database, HistoryWriteCallable(historyDao, synced, 1))
                Result.success(Unit)
            }

            is ApiError -> {

                val code = sourceContentId1.code

                when {
                    code in 500..600 -> failureResult("Server offline")
                    code == 403 -> failureResult("Need auth")
                    code == 404 -> failureResult("Not found content")
                    else -> Result.success(Unit)
                }
            }

            else -> Result.failure(Exception())
        }

    }

    suspend fun deleteRemoteHistory(contentId: String): Result<Unit> {

        return when (val history = historyService.deleteWatchHistory(contentId)) {

            is ApiSuccess -> Result.success(Unit)

            is ApiError -> {

                val code = history.code

                when {
                    code in 500..600 -> failureResult("Server offline")
                    code == 403 -> failureResult("Need auth")
                    code == 404 -> failureResult("Not found content")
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
    suspend fun syncAccountHistory(forced: Boolean): Result<Unit> {

        if (!forced) {
            val dirDiffSync = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.SECONDS)

            // Unforced calls within 10,000 ms (10 s) of the last unforced sync return success
            // without contacting the server; forced calls neither check nor update this timestamp.
            if (System.currentTimeMillis() - lastSyncTime <= dirDiffSync) return Result.success(Unit)

            // The timestamp is set before fetching, so an unforced sync that then fails still
            // blocks unforced retries for the next 10 s.
            lastSyncTime = System.currentTimeMillis()
        }

        AppLog.debug("Sync Account History")

        val listHistoryAccount = mutableListOf<HistoryResponse>()

        var page = 1
        val maxPages = 2

        // With page starting at 1 and maxPages at 2, the loop reads at most one page of 20 items.
        while (page < maxPages) {

            // A failed page aborts the sync before any upsert, so the local database is left
            // untouched.
            val pak = fetchHistoryPage(page, 20).getOrElse {

                return Result.failure(it)

            }

            listHistoryAccount.addAll(pak.items)

            if (!pak.pagination.hasNext) break

            page++
        }


        val sync = listHistoryAccount.map { ComposeHelpers.responseToHistoryEntity(it) }

        sync.forEach {

            // Remote entries are upserted before the local table is read, so every remote id is in
            // the local set below.
            DaoFunctions.upsert(historyDao, it)

        }

        /** Сравнение данных локальной i сети **/
        val query = RoomSql.acquire(0, "SELECT * FROM history_content")
        val local: List<HistoryEntity> = ComposeHelpers.executeQuery(
            historyDao.database,
            CancellationSignals.create(),
            HistoryQueryCallable(historyDao, query, 0)
        )

        val listLocal = local.map { it.contentId }
        val listRemote = sync.map { it.contentId }

        // Ids present locally but absent remotely, e.g. local {1, 2, 3} and remote {1, 3} give
        // {2}.
        val diffLocal = listLocal.toSet() - listRemote.toSet()

        diffLocal.forEach {
            val statement = RoomSql.acquire(1, "SELECT * FROM history_sync_queue WHERE contentId = ? ")
            statement.bindString(1, it.toString())
            val contentId: HistorySyncQueueItem? = ComposeHelpers.executeQuery(
                syncDao.database,
                CancellationSignals.create(),
                SyncQueryCallable(syncDao, statement, 3)
            )

            // A queued AppendEvent means the entry has not been uploaded yet, so its absence on
            // the server is expected and deleting it here would lose it.
            if (contentId != null && contentId.action == AppendEvent.key) {

                AppLog.debug("Don't remove unloaded content")

            } else {
                ComposeHelpers.executeTransaction(historyDao.database, g_2(2, historyDao, it.toString()))
            }
        }

        return Result.success(Unit)
    }


    suspend fun processSyncAction(syncItem: SyncItem): Result<Unit> {
        return when (syncItem.action) {

            AppendEvent -> {

                // toInt() throws NumberFormatException for a non-numeric contentId.
                val idInt = syncItem.contentId.toInt()

                // A missing local row is reported as success, so the queued append counts as
                // handled.
                val entity =
                    historyDao.getById(idInt) ?: return Result.success(Unit)

                pushHistory(entity)
            }

            RemoveEvent -> {

                val entity =
                    historyDao.getById(
                        syncItem.contentId.toInt()
                    )

                val sourceContentId =
                    syncItem.contentId

                // With no local row there is nothing to update, so only the remote entry is
                // deleted.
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

            ClearEvent -> {

                refreshHistory()
            }
        }
    }

}
