package app.search.model

import kotlinx.coroutines.flow.Flow
import search2.SearchContentResponse

/**
 * The search's data: titles found for a query, and the history of titles picked from the results.
 */
interface SearchHistoryRepository {
    fun observeSearchHistory(): Flow<List<SearchItem>>

    fun observeSearchResults(query: String): Flow<List<SearchContentResponse>>

    suspend fun addSearchEntry(item: SearchItem)
}
