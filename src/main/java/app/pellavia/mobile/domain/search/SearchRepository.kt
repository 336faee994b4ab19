package app.pellavia.mobile.domain.search

import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun searchByQuery(query: String): Flow<List<SearchItemDTO>>

    fun flowOnSearchHistory(): Flow<List<SearchItemDTO>>

    /**
     * History stores the same DTO as search results, so a result can be saved directly.
     */
    suspend fun saveHistoryItem(model: SearchItemDTO)

    suspend fun deleteHistoryItem(model: SearchItemDTO)

    suspend fun deleteAllHistory()
}
