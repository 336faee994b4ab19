package app.pellavia.mobile.data.search.db

import kotlinx.coroutines.flow.Flow

/**
 * Writes and the one-shot read suspend; flowSearchHistory gives the history as a Flow.
 */
interface SearchHistoryDao {

    fun flowSearchHistory(): Flow<List<SearchHistoryEntity>>

    suspend fun insertHistoryItems(item: SearchHistoryEntity)

    suspend fun deleteHistoryItems(item: SearchHistoryEntity)

    suspend fun getAllHistoryItems(): List<SearchHistoryEntity>

    suspend fun deleteAllHistory()
}
