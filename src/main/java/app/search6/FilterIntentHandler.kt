package app.search6

import app.GeneralUtils
import app.source.NoneSource
import app.store.HandlerStore
import app.filter.model.FilterMode
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.RatingFilter
import filter.YearFilter
import app.util.requireNull

/**
 * Each entry casts the action to the one type it handles, so any other action throws
 * ClassCastException.
 */
internal enum class FilterIntentHandler : (HandlerStore, FilterAction) -> Unit {
    APPLY_RATING_RANGE {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            intent as RatingRangeIntent
            val s = store.label.filterState
            // non-empty filter groups, plus one when a rating source is chosen
            val filterCount = s.run {

                // For example, genres [a, b], years [] and a chosen rating source give 1 + 1 = 2.
                selectedItemsByFilterType.values.toList()
                    .filterNot { it.isEmpty() }
                    .size
                    .plus(
                        1.takeIf {
                            filterRequest.ratingBy !is NoneSource
                        } ?: 0
                    )
            }


            store.emit(

                s.let {
                    // Truncation turns 2.5..8.7 into 2..8, stored as ratings ["2", "8"]. All other
                    // request fields and selections are kept.
                    ResultsLoaded(
                        filterCount,
                        GeneralUtils.describeRange(
                            s.filterRequest.ratingBy,
                            intent.ratingRange.start.toInt(),
                            intent.ratingRange.endInclusive.toInt()
                        ),
                        s.filterRequest.copy(
                            ratings = listOf(
                                intent.ratingRange.start.toInt().toString(),
                                intent.ratingRange.endInclusive.toInt().toString())
                        ),
                        FilterMode.MAIN,
                        store.label.filterState.selectedItemsByFilterType)

                }

            )
        }
    },

    CLICK_DISMISS {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            intent as BackToMain
            // Only the mode changes; the request and the selections stay as they are.
            store.emit(ScreenLoaded(FilterMode.MAIN))
        }
    },

    FOCUS_ITEM {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            intent as ClearFilter

            // Records the current request through setLabel and emits nothing.
            store.setLabel(Label(store.label.filterState.filterRequest))
        }
    },

    /**
     * Once the check returns, the next line always throws a NullPointerException.
     */
    UNSUPPORTED {
        override fun invoke(store: HandlerStore, action: FilterAction) {
            action.requireNull()
            throw NullPointerException()
        }
    },

    CHANGE_SEARCH {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            intent as SearchInputIntent
            store.emit(SearchEffect(intent.value))
        }
    },

    TOGGLE_TYPE {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            val action = intent as SelectTypeIntent
            val currentState = store.label.filterState
            val s = currentState.run {

                val previousState = currentState.selectedItemsByFilterType[action.type] ?: emptyList()
                // Only this type is emptied, and its key stays in the map.
                val named = currentState.selectedItemsByFilterType.toMutableMap().let {
                    it[action.type] = emptyList()
                    it


                }
                val noneSource = NoneSource()
                val fs = filterRequest.ratings

                // Missing bounds fall back to 0 and 10, so ratings ["3"] describe 3..10. A
                // non-numeric entry makes toInt throw.
                val minValue = fs
                    .getOrElse(0) { "0" }

                val maxValue = fs.getOrElse(1) { "10" }

                // The range is described against NoneSource, not against the request's rating
                // source.
                val range =
                    GeneralUtils.describeRange(
                        noneSource,
                        minValue.toInt(),
                        maxValue
                            .toInt()
                    )

                // The count drops by one only when the cleared type held more than one item.
                ResultsLoaded(
                    if (previousState.size > 1) filtersCount - 1 else filtersCount,
                    range,
                    when (action.type) {
                        ContentTypeFilter -> filterRequest.copy(contentTypes = emptyList())
                        GenreFilter -> filterRequest.copy(genres = emptyList())
                        YearFilter -> filterRequest.copy(dates = emptyList())
                        CountryFilter -> filterRequest.copy(countries = emptyList())
                        DubbersFilter -> filterRequest.copy(dubbers = emptyList())
                        // Clearing the ratings also resets the rating source.
                        RatingFilter -> filterRequest.copy(
                            ratings = emptyList(),
                            ratingBy = NoneSource()
                        )

                    },
                    filterScreen,
                    named
                )

            }

            store.emit(
                s

            )


        }

    },

    TOGGLE_ITEM {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            val toggle = intent as ToggleItemIntent
            val currentState = store.label.filterState
            val s = currentState.run {
                val selected = currentState.selectedItemsByFilterType[toggle.type] ?: emptyList()

                val items = selected

                    .toMutableList()
                    .apply {
                        // After the clear the item is never found, so it is always added. Picking
                        // the selected item again keeps it selected.
                        toggle.takeIf { it.clearFirst }?.let {
                            clear()
                        }
                    }




                // remove drops only the first equal entry, and distinct then collapses any
                // repeats.
                if (items.contains(toggle.item)) items.remove(toggle.item) else items.add(toggle.item)
                currentState.selectedItemsByFilterType.toMutableMap().also {
                    it[toggle.type] = items.distinct()
                }
            }

            store.emit(ItemsEffect(s))
        }

    },
    CHANGE_RATING {
        override fun invoke(store: HandlerStore, intent: FilterAction) {
            intent as RatingByIntent
            store.emit(RatingByChanged(intent.ratingBy))
        }
    },
}
