package app.search4

import app.search.model.SearchRepository
import app.store.HandlerStore
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchIntentHandler(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val repository: SearchRepository,
) : Function2<HandlerStore, QuerySubmitted, Unit> {

    override fun invoke(store: HandlerStore, intent: QuerySubmitted) {
        // Both queries are trimmed before comparing, so changing only surrounding whitespace
        // starts no new search.
        val currentQuery = store.label.query.value.text.trimIndent().trim()
        val newQuery = intent.query.value.text.trimIndent().trim()
        val isLoading = store.label.isLoading
        // This update always goes out with the previous loading flag, even when the query is
        // unchanged.
        store.sendToCallbacks(QueryChanged(intent.query, isLoading))
        if (newQuery != currentQuery) {
            // A blank new query cancels the pending search but sends no results.
            jobRef.element?.cancel()
            if (newQuery.isNotBlank()) {
                // Queries shorter than two characters only clear the results
                if (intent.query.value.text.length < 2) {
                    store.sendToCallbacks(ResultsLoaded(emptyList(), emptyList()))
                } else {
                    store.sendToCallbacks(QueryChanged(intent.query, true))
                    val job = store.launch {
                        SearchQueryCollector(
                            repository,
                            newQuery,
                            store
                        ).collect()
                    }
                    // The handler cancels this job on the next query change.
                    jobRef.element = job
                }
            }
        }
    }
}
