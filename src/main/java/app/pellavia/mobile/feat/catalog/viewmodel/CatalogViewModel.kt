/*
 * Holds the catalog screen's filter bottom sheet state and the paged content list that a filter
 * request drives. The sheet edits a draft FilterRequest inside CatalogScreenState, and the list
 * reloads only when applyFilter pushes that draft into currentRequestValue. Edit methods save the
 * request as it was before the first unapplied change, so restoreFilter can roll the draft back.
 * Methods for selecting category items, applying a category and setting rating type and range each
 * update part of the draft and the count of active filters. Back presses and sheet visibility are
 * tracked in the same state, and one-off navigation signals go out through events.
 */
package app.pellavia.mobile.feat.catalog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.RatingBy
import app.pellavia.mobile.domain.content.model.FilterRequest
import app.catalog.model.VideoListItem
import filter.FilterItem
import app.pellavia.mobile.domain.references.filter.model.FilterType
import app.pellavia.mobile.domain.references.filter.usecase.GetFilterReferenceByFilterTypeUseCase
import app.pellavia.mobile.domain.references.filter.usecase.GetYearsFilterUseCase
import app.pellavia.mobile.feat.catalog.model.CatalogScreenEvent
import app.pellavia.mobile.feat.catalog.model.CatalogScreenState
import app.pellavia.mobile.feat.catalog.model.FilterScreen

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Every public method launches on viewModelScope and rebuilds state by copying _state.value, so
 * each change is a read-modify-write of the latest snapshot.
 */
class CatalogViewModel(
    private val contentRepository: ContentRepository,
    private val getFilterReferenceByFilterTypeUseCase: GetFilterReferenceByFilterTypeUseCase,
    private val getYearsFilterUseCase: GetYearsFilterUseCase,
): ViewModel() {

    private val _state = MutableStateFlow(CatalogScreenState())
    val state: StateFlow<CatalogScreenState> = _state.asStateFlow()

    /**
     * Has no replay and no buffer: an event emitted while nothing is collecting is dropped, and
     * emit waits for the active collectors.
     */
    private val _events = MutableSharedFlow<CatalogScreenEvent>()
    val events = _events

    /**
     * Snapshot of the request taken at the first edit after the last apply; null means no
     * unapplied edits. Only applyFilter resets it.
     */
    private var filterUntilChanges: FilterRequest? = null

    /**
     * Holds the request that is actually applied. As a StateFlow it skips a value equal to the
     * current one, so applying an unchanged filter does not reload the list.
     */
    private var currentRequestValue = MutableStateFlow(FilterRequest())

    /**
     * Each new applied request starts a new paged query and cancels the previous one. cachedIn
     * keeps loaded pages in viewModelScope, so collectors that resubscribe, such as after a
     * configuration change, do not refetch.
     */
    var currentContentResult: Flow<PagingData<VideoListItem>> = currentRequestValue.flatMapLatest { request ->
        contentRepository.getPagedContentByFilterRequest(
            request = currentRequestValue.value,
        )
    }.cachedIn(viewModelScope)
        private set


    /**
     * Replaces the draft request. A null selectedItems keeps the current selections and count,
     * which is how restoreFilter rolls back only the request.
     */
    fun updateFilter(
        filterRequest: FilterRequest,
        selectedItems: Map<FilterType, List<FilterItem>>? = null,
    ) {
        viewModelScope.launch {
            if (filterUntilChanges == null) {
                filterUntilChanges = _state.value.filterState.filterRequest
            }

            // Counts categories with at least one item. For example, Genre [a, b] and Country []
            // give 1, and a set ratingBy makes it 2. With a null map the count stays null and the
            // old count is kept.
            var filtersCount: Int? = selectedItems?.values?.count {
                it.isNotEmpty()
            }

            if (filterRequest.ratingBy !is RatingBy.None) {
                filtersCount = filtersCount?.plus(1)
            }

            // Missing rating bounds default to 0 and 10. Both are parsed with toInt, so stored
            // ratings must be integer strings.
            _state.emit(
                _state.value.copy(
                    filterState = _state.value.filterState.copy(
                        filtersCount = filtersCount ?: _state.value.filterState.filtersCount,
                        filterRequest = filterRequest,
                        selectedItemsByFilterType = selectedItems ?: _state.value.filterState.selectedItemsByFilterType,
                        selectedRating = getSelectedRatingText(
                            ratingBy = filterRequest.ratingBy,
                            start = (filterRequest.ratings.getOrElse(0) { "0" }).toInt(),
                            end = (filterRequest.ratings.getOrElse(1) { "10" }).toInt()
                        ),
                    )
                )
            )
        }
    }

    /**
     * Clears the rollback snapshot first, so later edits take a fresh snapshot of the newly
     * applied request.
     */
    fun applyFilter() {
        viewModelScope.launch {
            filterUntilChanges = null
            currentRequestValue.emit(_state.value.filterState.filterRequest)
        }
    }

    /**
     * The update must be launched before applyFilter, because applyFilter publishes whatever
     * request is in state at that moment.
     */
    fun clearFilter() {
        updateFilter(
            filterRequest = FilterRequest(),
            selectedItems = mapOf()
        )
        applyFilter()
    }

    /**
     * Does nothing if there is no unapplied edit. The snapshot is not cleared, so a restore
     * followed by more edits still rolls back to the same point.
     */
    fun restoreFilter() {
        viewModelScope.launch {
            filterUntilChanges?.let {
                updateFilter(filterRequest = it)
            }
        }
    }

    fun backToMainFilterScreen() {
        viewModelScope.launch {
            _state.emit(_state.value.copy(
                filterState = _state.value.filterState.copy(
                    filterScreen = FilterScreen.MainScreen
                )
            ))
        }
    }

    /**
     * Fetches the reference items for the type. Rating gets its own slider screen. Genre, Country
     * and Dubbers allow several items, and every other type is single-select.
     */
    fun navigateToFilterSelector(
        name: String,
        type: FilterType
    ) {
        viewModelScope.launch {
            val filters = getFilterReferenceByFilterTypeUseCase.invoke(type)
            val isSingle = !(type == FilterType.Genre || type == FilterType.Country || type == FilterType.Dubbers)
            val screen = if (type == FilterType.Rating) {
                FilterScreen.RatingScreen(
                    name = name,
                    type = type
                )
            } else {
                FilterScreen.CategorySelector(
                    name = name,
                    type = type,
                    items = filters,
                    isSingleSelect = isSingle
                )
            }
            _state.emit(_state.value.copy(
                filterState = _state.value.filterState.copy(
                    filterScreen = screen
                )
            ))
        }
    }

    /**
     * Empties one category in both the selection map and the draft request, keeping the sheet on
     * its current screen.
     */
    fun clearFilterCategory(type: FilterType) {
        viewModelScope.launch {
            val filterState = _state.value.filterState
            val selectedItems = filterState.selectedItemsByFilterType[type].orEmpty()
            val newSelectedItemsByFilterType = filterState.selectedItemsByFilterType.toMutableMap()
            newSelectedItemsByFilterType[type] = emptyList()

            if (filterUntilChanges == null) {
                filterUntilChanges = filterState.filterRequest
            }

            // For Rating the count becomes just the non-empty categories, since the rating is
            // removed. For other types it drops by one only if that category had items. For
            // example, 3 with Genre [a] becomes 2.
            _state.emit(_state.value.copy(
                filterState = filterState.copy(
                    filtersCount = if (type == FilterType.Rating) newSelectedItemsByFilterType.values.count { it.isNotEmpty() } else if (selectedItems.isNotEmpty()) filterState.filtersCount - 1 else filterState.filtersCount,
                    filterRequest = when (type) {
                        // Lists every FilterType case without else, so a new type will not compile
                        // until it is handled here.
                        FilterType.ContentType -> filterState.filterRequest.copy(contentTypes = emptyList())
                        FilterType.Genre -> filterState.filterRequest.copy(genres = emptyList())
                        FilterType.Year -> filterState.filterRequest.copy(dates = emptyList())
                        FilterType.Country -> filterState.filterRequest.copy(countries = emptyList())
                        FilterType.Dubbers -> filterState.filterRequest.copy(dubbers = emptyList())
                        FilterType.Rating -> filterState.filterRequest.copy(ratings = emptyList(), ratingBy = RatingBy.None())
                    },
                    selectedItemsByFilterType = newSelectedItemsByFilterType,
                    selectedRating = getSelectedRatingText(
                        ratingBy = if (type == FilterType.Rating) RatingBy.None() else filterState.filterRequest.ratingBy,
                        start = (filterState.filterRequest.ratings.getOrElse(0) { "0" }).toInt(),
                        end = (filterState.filterRequest.ratings.getOrElse(1) { "10" }).toInt()
                    )
                )
            ))
        }
    }

    /**
     * Changes only the selection map. The draft request and the count change when applyCategory
     * runs.
     */
    fun selectCategoryItem(
        item: FilterItem,
        type: FilterType,
        isSingleSelector: Boolean
    ) {
        viewModelScope.launch {
            val filterState = _state.value.filterState
            val items = filterState.selectedItemsByFilterType[type].orEmpty().toMutableList()

            // In single-select mode the list is emptied first, so the contains check below always
            // fails and tapping the current item keeps it selected instead of toggling it off.
            if (isSingleSelector) {
                items.clear()
            }

            if (items.contains(item)) {
                items.remove(item)
            } else {
                items.add(item)
            }
            val newSelectedItemsByFilterType = filterState.selectedItemsByFilterType.toMutableMap()
            newSelectedItemsByFilterType[type] = items.distinct()
            _state.emit(_state.value.copy(
                filterState = filterState.copy(
                    selectedItemsByFilterType = newSelectedItemsByFilterType
                )
            ))
        }
    }

    /**
     * Writes the selected items of one category into the draft request and returns to the main
     * screen.
     */
    fun applyCategory(type: FilterType) {
        viewModelScope.launch {
            val filterState = _state.value.filterState
            val items = filterState.selectedItemsByFilterType[type].orEmpty().toMutableList()

            if (filterUntilChanges == null) {
                filterUntilChanges = filterState.filterRequest
            }

            // The count is rebuilt from all categories: non-empty lists, plus one if a rating type
            // is set.
            _state.emit(_state.value.copy(
                filterState = filterState.copy(
                    filterScreen = FilterScreen.MainScreen,
                    filtersCount = filterState.selectedItemsByFilterType.values
                        .filter { it.isNotEmpty() }
                        .size.let { if (filterState.filterRequest.ratingBy !is RatingBy.None) it.plus(1) else it },
                    filterRequest = when (type) {
                        FilterType.ContentType -> filterState.filterRequest.copy(contentTypes = items.map { it.value })
                        FilterType.Genre -> filterState.filterRequest.copy(genres = items.map { it.value })
                        FilterType.Country -> filterState.filterRequest.copy(countries = items.map { it.value })
                        FilterType.Dubbers -> filterState.filterRequest.copy(dubbers = items.map { it.value })
                        // Only the first selected year item is used, turned into a date range by
                        // the use case. An empty selection clears the dates.
                        FilterType.Year -> filterState.filterRequest.copy(
                            dates = if (items.size > 0) getYearsFilterUseCase.getFilterDateRangeFromFilterItem(
                                filterItem = items[0]
                            ) else emptyList()
                        )
                        else -> filterState.filterRequest
                    },
                )
            ))
        }
    }

    /**
     * Changes only the rating type in the draft. The count and rating text are refreshed when
     * updateRatingRange runs.
     */
    fun updateRatingBy(rating: RatingBy) {
        viewModelScope.launch {
            val filterState = _state.value.filterState

            if (filterUntilChanges == null) {
                filterUntilChanges = filterState.filterRequest
            }

            _state.emit(_state.value.copy(
                filterState = filterState.copy(
                    filterRequest = filterState.filterRequest.copy(ratingBy = rating),
                )
            ))
        }
    }

    /**
     * Slider values are truncated by toInt, so 2.7..8.9 is stored as "2" and "8".
     */
    fun updateRatingRange(sliderPosition: ClosedFloatingPointRange<Float>) {
        viewModelScope.launch {
            val filterState = _state.value.filterState

            if (filterUntilChanges == null) {
                filterUntilChanges = filterState.filterRequest
            }

            _state.emit(_state.value.copy(
                filterState = filterState.copy(
                    filtersCount = filterState.selectedItemsByFilterType.values
                        .filter { it.isNotEmpty() }
                        .size.let {
                            if (filterState.filterRequest.ratingBy !is RatingBy.None) it.plus(1) else it
                        },
                    filterScreen = FilterScreen.MainScreen,
                    filterRequest = filterState.filterRequest.copy(ratings = listOf(
                        sliderPosition.start.toInt().toString(),
                        sliderPosition.endInclusive.toInt().toString()
                    )),
                    selectedRating = getSelectedRatingText(
                        ratingBy = filterState.filterRequest.ratingBy,
                        start = sliderPosition.start.toInt(),
                        end = sliderPosition.endInclusive.toInt()
                    ),
                )
            ))
        }
    }

    /**
     * Returns the None label when no rating type is set or the range is the full 0..10. Otherwise
     * it names only the bound that differs. For example, start 0 and end 7 give "<name>, до 7",
     * and 3..7 gives both bounds.
     */
    fun getSelectedRatingText(ratingBy: RatingBy, start: Int, end: Int): String {
        return when {
            ratingBy is RatingBy.None -> RatingBy.None().fullName
            start == 0 && end == 10 ->  RatingBy.None().fullName
            start == 0 && end != 10 ->  "${ratingBy.fullName}, до $end"
            start != 0 && end == 10 ->  "${ratingBy.fullName}, от $start"
            else -> "${ratingBy.fullName}, от $start до $end "
        }
    }

    /**
     * With the sheet open on a sub-screen, back returns to the main filter screen. On the main
     * screen it asks the UI to close the sheet. With the sheet closed it passes a system back
     * event.
     */
    fun onBackButtonPressed() {
        viewModelScope.launch {
            val state = _state.value
            if (state.isOpenBottomSheet) {
                if (state.filterState.filterScreen == FilterScreen.MainScreen) {
                    _events.emit(CatalogScreenEvent.CloseDialog)
                } else {
                    _state.emit(state.copy(
                        filterState = state.filterState.copy(filterScreen = FilterScreen.MainScreen)
                    ))
                }
            } else {
                _events.emit(CatalogScreenEvent.SystemBack)
            }
        }
    }

    /**
     * Sets the flag that onBackButtonPressed reads to decide whether back belongs to the sheet.
     */
    fun openDialog(isOpen: Boolean) {
        viewModelScope.launch {
            val currentState = _state.value
            _state.emit(
                currentState.copy(isOpenBottomSheet = isOpen)
            )
        }
    }
}
