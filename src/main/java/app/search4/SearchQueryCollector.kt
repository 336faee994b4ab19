package app.search4

import app.search.model.SearchRepository
import app.store.HandlerStore
import store.FlowWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import search.SearchHistoryRepositoryImpl
import search.SearchResultsFlow

/**
 * The repository must be a SearchHistoryRepositoryImpl, or collect() throws ClassCastException.
 */
class SearchQueryCollector(
    private val repository: SearchRepository,
    private val query: String,
    private val store: HandlerStore,
) {
    suspend fun collect() {
        // Debounce typing before running the search
        delay(500)
        // The launching job is cancelled when the query changes, so a query replaced within 500 ms
        // never searches.
        FlowWrapper(
            flow(
                SearchResultsFlow(repository as SearchHistoryRepositoryImpl, query)
            ),
            11
        ).collectLatest(
            SettingMainConfig(store)
        )
    }
}
