package app.search6

import app.database.RoomSql
import app.filter.YearFilters
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import app.filter.model.FilterScreen
import filter.GenreFilter
import filter.YearFilter
import app.source.NoneSource
import app.store.HandlerStore

class ResultsIntentHandler(
    private val loader: YearFilters,
) : (HandlerStore, ResultsAction) -> Unit {

    override fun invoke(store: HandlerStore, intent: ResultsAction) {
        val state = store.getLabel<FilterScreenState>().filterState
        var count = state.selectedItemsByFilterType.values
            .toList()
            .count { it.isNotEmpty() }
        // A rating source other than NoneSource counts as one more active filter: two non-empty
        // selections plus a rating source give 3.
        val total =
            if (state.filterRequest.ratingBy !is NoneSource) count + 1 else count
        var filterRequest = state.filterRequest
        // Each listed field is overwritten from the selections, so a field with nothing selected
        // becomes an empty list. Other filter types keep their request value.
        RoomSql.allFilterTypes().forEach { filterType ->
            val items = state.selectedItemsByFilterType[filterType] ?: emptyList()
            val values = items.map { it.value }
            filterRequest = when (filterType) {
                ContentTypeFilter.instance -> filterRequest.copy(contentTypes = values)
                GenreFilter.instance -> filterRequest.copy(genres = values)
                CountryFilter.instance -> filterRequest.copy(countries = values)
                DubbersFilter.instance -> filterRequest.copy(dubbers = values)
                // Only the first selected year item sets the date range. No year selection clears
                // the dates.
                YearFilter.instance -> filterRequest.copy(
                    dates = if (items.isNotEmpty()) loader.yearRangeFor(items.first())
                    else emptyList(),
                )

                else -> filterRequest
            }
        }
        store.sendToCallbacks(
            ResultsLoaded(
                total,
                state.selectedRating,
                filterRequest,
                FilterScreen.DEFAULT,
                state.selectedItemsByFilterType,
            ),
        )
    }
}
