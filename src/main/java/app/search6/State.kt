package app.search6

import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.filter.model.FilterMode
import app.filter.model.FilterState
import app.filter.model.FiltersCategoryList
import app.source.NoneSource
import filter.FilterItem

/**
 * Defaults start in main mode with a zero count, an empty request, no selections, no categories,
 * and the NoneSource rating text.
 */
data class FilterScreenState(
    val filterState: FilterState = FilterState(
        0,
        FilterMode.MAIN,
        FilterRequest(),
        FiltersCategoryList.default(),
        emptyMap(),
        describeRange(NoneSource(), 0, 10)
    ),
    val oldFilterRequest: FilterRequest = FilterRequest(),
    val focusedItem: VideoListItem? = null,
    val focusedIndex: Int = 0,
    val categories: List<FilterItem> = emptyList(),
    val searchInput: String = ""
)
