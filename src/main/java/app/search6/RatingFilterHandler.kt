/*
 * Turns a filter update or a clear request into one ResultsLoaded message that carries the
 * active-filter count, the rating text, the request, the current screen and the selections. The
 * kind number picks the branch: 0 handles FilterUpdated, and any other value handles ClearFilter.
 * Both branches keep the store's filter screen as it is.
 */
package app.search6

import app.catalog.model.FilterRequest
import app.source.NoneSource
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class RatingFilterHandler(
    private val kind: Int,
) : (CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, Any) -> Unit {

    /**
     * Shared instances that the store registers; a handler holds no state besides kind.
     */
    companion object {
        val resultsHandler = RatingFilterHandler(0)
        val clearHandler = RatingFilterHandler(1)
    }

    override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: Any) {
        when (kind) {
            0 -> {
                val update = intent as FilterUpdated
                val results = update.results
                var count = results?.values?.count { it.isNotEmpty() }
                val request = update.filterRequest
                if (request.ratingBy !is NoneSource) count = count?.let { it + 1 }
                val ratings = request.ratings
                // A missing bound defaults to 0 or 10, and a bound that is not an integer string
                // makes toInt throw.
                val rating = describeRange(
                    request.ratingBy,
                    ratings.getOrElse(0) { "0" }.toInt(),
                    ratings.getOrElse(1) { "10" }.toInt(),
                )
                val state = store.state().filterState
                val selected = results ?: state.selectedItemsByFilterType
                store.dispatch(
                    ResultsLoaded(count ?: state.filtersCount, rating, request, state.filterScreen, selected),
                )
            }

            else -> {
                // Clearing resets to a default FilterRequest with count 0 and no selections.
                intent as ClearFilter
                val request = FilterRequest()
                val ratings = request.ratings
                val rating = describeRange(
                    request.ratingBy,
                    ratings.getOrElse(0) { "0" }.toInt(),
                    ratings.getOrElse(1) { "10" }.toInt(),
                )
                val screen = store.state().filterState.filterScreen
                store.dispatch(
                    ResultsLoaded(0, rating, request, screen, emptyMap()),
                )
            }
        }
    }
}
