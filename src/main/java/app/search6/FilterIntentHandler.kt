/*
 * Handles filter-screen actions: each enum constant is a function that takes the executor scope
 * and an action, reads the current filter state through store.state(), and either dispatches one
 * FilterIntent message or publishes a Label. The constants keep no state of their own, so each
 * result depends on the store state at the moment of the call. Callers must pick the constant that
 * matches the action's class, because most constants cast with `as` and a mismatched action throws
 * ClassCastException. UNSUPPORTED always ends by throwing NullPointerException.
 */
package app.search6

import app.source.NoneSource
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import app.filter.model.FilterMode
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.RatingFilter
import filter.YearFilter

internal enum class FilterIntentHandler : (CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, FilterAction) -> Unit {
    APPLY_RATING_RANGE {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            intent as RatingRangeIntent
            val s = store.state().filterState
            // non-empty filter groups, plus one when a rating source is chosen
            val filterCount = s.run {

                // Empty lists are skipped, so a type whose items were all cleared does not count.
                selectedItemsByFilterType.values.toList()
                    .filterNot { it.isEmpty() }
                    .size
                    .plus(
                        1.takeIf {
                            // A NoneSource adds nothing; for example, two non-empty groups plus a
                            // chosen rating source give a count of 3.
                            filterRequest.ratingBy !is NoneSource
                        } ?: 0
                    )
            }


            // Float bounds are truncated by toInt, so a range of 3.7..8.2 yields ratings ["3",
            // "8"], and the same numbers feed describeRange; mode returns to MAIN and the
            // selections are kept as they are.
            store.dispatch(

                s.let {
                    ResultsLoaded(
                        filterCount,
                        describeRange(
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
                        store.state().filterState.selectedItemsByFilterType)

                }

            )
        }
    },

    CLICK_DISMISS {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            intent as BackToMain
            // Only the MAIN mode is sent; the BackToMain intent carries nothing that is used here.
            store.dispatch(ScreenLoaded(FilterMode.MAIN))
        }
    },

    FOCUS_ITEM {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            intent as ClearFilter

            // No state message is dispatched; the current request only reaches listeners of the
            // Label stream.
            store.publish(Label(store.state().filterState.filterRequest))
        }
    },

    UNSUPPORTED {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, action: FilterAction) {
            requireNotNull(action)
            // Whatever action is passed, this handler ends by throwing NullPointerException.
            throw NullPointerException()
        }
    },

    CHANGE_SEARCH {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            intent as SearchInputIntent
            // The text is forwarded as typed, with no trimming or filtering.
            store.dispatch(SearchEffect(intent.value))
        }
    },

    TOGGLE_TYPE {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            val action = intent as SelectTypeIntent
            val currentState = store.state().filterState
            val s = currentState.run {

                // This is read before the type is emptied, because it decides the new count:
                // clearing a non-empty genre group with filtersCount 3 gives 2, while an
                // already-empty one keeps 3.
                val previousState = currentState.selectedItemsByFilterType[action.type] ?: emptyList()
                // A copy of the map is changed, with the type kept as an empty list rather than
                // removed, so the state's own map is left as it was.
                val named = currentState.selectedItemsByFilterType.toMutableMap().let {
                    it[action.type] = emptyList()
                    it


                }
                val noneSource = NoneSource()
                val fs = filterRequest.ratings

                // Missing bounds default to "0" and "10", so an empty ratings list describes
                // 0..10; a non-numeric bound makes toInt throw NumberFormatException.
                val minValue = fs
                    .getOrElse(0) { "0" }

                val maxValue = fs.getOrElse(1) { "10" }

                // Clearing the ratings describes the range against NoneSource; any other type
                // keeps the request's rating source.
                val range =
                    describeRange(
                        if (action.type == RatingFilter.instance) noneSource else filterRequest.ratingBy,
                        minValue.toInt(),
                        maxValue
                            .toInt()
                    )

                // Clearing the ratings counts the types that still hold items; any other type drops
                // the count by one only when it held any item.
                ResultsLoaded(
                    if (action.type == RatingFilter.instance) named.values.count { it.isNotEmpty() } else if (previousState.isNotEmpty()) filtersCount - 1 else filtersCount,
                    range,
                    when (action.type) {
                        // Each listed type clears only its own request field; any other type
                        // leaves the request as it is.
                        ContentTypeFilter.instance -> filterRequest.copy(contentTypes = emptyList())
                        GenreFilter.instance -> filterRequest.copy(genres = emptyList())
                        YearFilter.instance -> filterRequest.copy(dates = emptyList())
                        CountryFilter.instance -> filterRequest.copy(countries = emptyList())
                        DubbersFilter.instance -> filterRequest.copy(dubbers = emptyList())
                        // Clearing the rating resets both the bounds and the source, matching the
                        // NoneSource used for the range text.
                        RatingFilter.instance -> filterRequest.copy(
                            ratings = emptyList(),
                            ratingBy = NoneSource()
                        )
                        else -> filterRequest
                    },
                    filterScreen,
                    named
                )

            }

            // The ResultsLoaded built above keeps the current filterScreen mode, unlike
            // APPLY_RATING_RANGE, which forces MAIN.
            store.dispatch(
                s

            )


        }

    },

    TOGGLE_ITEM {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            val toggle = intent as ToggleItemIntent
            val currentState = store.state().filterState
            val s = currentState.run {
                // A type with no entry yet starts from an empty list.
                val selected = currentState.selectedItemsByFilterType[toggle.type] ?: emptyList()

                val items = selected

                    .toMutableList()
                    .apply {
                        // clearFirst turns the toggle into a single choice: with [a, b] selected
                        // and item a, the list is cleared and then a is added, giving [a]; without
                        // clearFirst, a is removed, giving [b].
                        toggle.takeIf { it.clearFirst }?.let {
                            clear()
                        }
                    }




                // remove drops only the first match, and add may leave a duplicate, which distinct
                // removes on the next line.
                if (items.contains(toggle.item)) items.remove(toggle.item) else items.add(toggle.item)
                currentState.selectedItemsByFilterType.toMutableMap().also {
                    // The copied map with this type replaced becomes the run block's result.
                    it[toggle.type] = items.distinct()
                }
            }

            // The whole selection map is sent, not just the changed type.
            store.dispatch(ItemsEffect(s))
        }

    },
    CHANGE_RATING {
        override fun invoke(store: CoroutineExecutorScope<FilterScreenState, FilterIntent, Label>, intent: FilterAction) {
            intent as RatingByIntent
            // The chosen source is forwarded unchanged; no count or request is rebuilt here.
            store.dispatch(RatingByChanged(intent.ratingBy))
        }
    },
}
