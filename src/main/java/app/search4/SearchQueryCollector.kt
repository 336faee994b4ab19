package app.search4

import app.search.model.SearchHistoryRepository
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import mapper.toSearchItem
import search.SearchHistoryRepositoryImpl

class SearchQueryCollector(
    private val repository: SearchHistoryRepository,
    private val query: String,
    private val store: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>,
) {
    /**
     * A newer query cancels this job while it waits, so quickly replaced queries are not searched.
     */
    suspend fun collect() {
        // Debounce typing before running the search
        delay(500)
        (repository as SearchHistoryRepositoryImpl).observeSearchResults(query)
            .map { results -> results.map { it.toSearchItem() } }
            .collectLatest(
                CategoriesLoader(store)
            )
    }
}
