/*
 * Applies the current selections. It rebuilds the filter request from the selected items of each
 * default category, counts the active filters and goes back to the main screen with one
 * ResultsLoaded message. It reads only store state, so the result matches the selections held when
 * the action arrives.
 */
package app.search6

import app.filter.YearFilters
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import app.filter.model.FilterMode
import app.filter.model.FiltersCategoryList
import filter.GenreFilter
import filter.YearFilter
import app.source.NoneSource
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class ResultsIntentHandler(
    private val loader: YearFilters,
) : (CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, ResultsAction) -> Unit {

    override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: ResultsAction) {
        val state = store.state().filterState
        var count = state.selectedItemsByFilterType.values
            .toList()
            .count { it.isNotEmpty() }
        // One is added when a rating source is set, so two non-empty selection lists and a rating
        // source give 3.
        val total =
            if (state.filterRequest.ratingBy !is NoneSource) count + 1 else count
        var filterRequest = state.filterRequest
        // Each default category overwrites its request field with the values of its selected
        // items, so an empty selection clears that field. Types the when does not list keep their
        // current values.
        FiltersCategoryList.default().data.map { it.filterType }.forEach { filterType ->
            val items = state.selectedItemsByFilterType[filterType] ?: emptyList()
            val values = items.map { it.value }
            filterRequest = when (filterType) {
                ContentTypeFilter.instance -> filterRequest.copy(contentTypes = values)
                GenreFilter.instance -> filterRequest.copy(genres = values)
                CountryFilter.instance -> filterRequest.copy(countries = values)
                DubbersFilter.instance -> filterRequest.copy(dubbers = values)
                // The loader turns only the first selected year item into a date range.
                YearFilter.instance -> filterRequest.copy(
                    dates = if (items.isNotEmpty()) loader.yearRangeFor(items.first())
                    else emptyList(),
                )

                else -> filterRequest
            }
        }
        // Keeps the stored rating text and selections; only the screen changes, to MAIN.
        store.dispatch(
            ResultsLoaded(
                total,
                state.selectedRating,
                filterRequest,
                FilterMode.MAIN,
                state.selectedItemsByFilterType,
            ),
        )
    }
}
