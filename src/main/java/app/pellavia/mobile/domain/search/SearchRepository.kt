/*
 * Declares query search and a search history that callers observe as a flow and change by saving
 * an item, deleting one, or clearing everything.
 */
package app.pellavia.mobile.domain.search

import app.search.model.SearchItem
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun searchByQuery(query: String): Flow<List<SearchItem>>

    fun flowOnSearchHistory(): Flow<List<SearchItem>>

    suspend fun saveHistoryItem(model: SearchItem)

    suspend fun deleteHistoryItem(model: SearchItem)

    suspend fun deleteAllHistory()
}
