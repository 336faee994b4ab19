package app.search6

import app.filter.YearFilters
import app.filter.model.FilterMode
import app.source.NoneSource
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.YearFilter

/**
 * Applies the choices of one filter type to the request and goes back to the filter list.
 */
class RemoveTypeHandler(
    private val yearFilters: YearFilters,
) : (CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, RemoveTypeEffect) -> Unit {

    override fun invoke(scope: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: RemoveTypeEffect) {
        val filterState = scope.state().filterState
        // A type with no entry is treated as an empty selection.
        val selected = filterState.selectedItemsByFilterType[intent.type] ?: emptyList()
        // Only non-empty categories count as active filters. Example: genre [a, b], country [],
        // year [x] gives 2, or 3 when ratingBy is not NoneSource.
        val size = filterState.selectedItemsByFilterType.values.count { it.isNotEmpty() }
        val current = filterState.filterRequest
        // The rating filter counts as one more active filter unless it is unset
        val count = if (current.ratingBy !is NoneSource) size + 1 else size
        val values = selected.map { it.value }
        // Each filter type replaces only its own field of the request. A type matching none of
        // these branches leaves the request as it was.
        val request = when (intent.type) {
            ContentTypeFilter.instance -> current.copy(contentTypes = values)
            GenreFilter.instance -> current.copy(genres = values)
            CountryFilter.instance -> current.copy(countries = values)
            DubbersFilter.instance -> current.copy(dubbers = values)
            // Only the first selected year entry is used. An empty selection gives an empty year
            // range.
            YearFilter.instance -> current.copy(
                dates = if (selected.isNotEmpty()) yearFilters.yearRangeFor(selected[0]) else emptyList(),
            )
            else -> current
        }
        // The results go to the state before the label is sent.
        scope.dispatch(
            ResultsLoaded(count, filterState.selectedRating, request, FilterMode.MAIN, filterState.selectedItemsByFilterType),
        )
        scope.publish(Label(request))
    }
}
