/*
 * Handles a submitted query by echoing it into state and, when its trimmed text differs from the
 * current query, cancelling the previous search job and perhaps starting a new one. jobRef
 * outlives each call and holds the last launched search, so each new search cancels the one before
 * it.
 */
package app.search4

import app.search.model.SearchHistoryRepository
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchIntentHandler(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val repository: SearchHistoryRepository,
) : (CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, QuerySubmitted) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<SearchState, SearchMessage, Nothing>, intent: QuerySubmitted) {
        // Both sides are trimmed, so an edit that only adds whitespace, such as "ab " after "ab",
        // counts as the same query and starts nothing.
        val currentQuery = store.state().query.text.trimIndent().trim()
        val newQuery = intent.getQuery().text.trimIndent().trim()
        val isLoading = store.state().isLoading
        // This runs before the comparison, so the query text updates on every call while the
        // loading flag stays unchanged.
        store.dispatch(QueryChanged(intent.getQuery(), isLoading))
        if (newQuery != currentQuery) {
            // Any change cancels the running search, even when the new text only clears the
            // results or is blank.
            jobRef.element?.cancel()
            if (newQuery.isNotBlank()) {
                // Queries shorter than two characters only clear the results
                if (newQuery.length < 2) {
                    store.dispatch(ResultsLoaded(emptyList(), emptyList()))
                } else {
                    // Loading is set before launching, for example for "abc".
                    store.dispatch(QueryChanged(intent.getQuery(), true))
                    val job = store.launch {
                        SearchQueryCollector(
                            repository,
                            newQuery,
                            store
                        ).collect()
                    }
                    jobRef.element = job
                }
            } else {
                // Blank text ends loading and leaves the results as they are.
                store.dispatch(QueryChanged(intent.getQuery(), false))
            }
        }
    }
}
