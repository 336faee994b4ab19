package app.search6

import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.category.CategoryDefaults
import app.filter.model.FilterMode
import app.filter.model.FilterState
import app.source.NoneSource

/**
 * Defaults start in main mode with a zero count, an empty request, no selections, no categories,
 * and the NoneSource default value.
 */
data class State(
    val filterState: FilterState = FilterState(
        0,
        FilterMode.MAIN,
        FilterRequest(),
        CategoryDefaults.initial(),
        emptyMap(),
        NoneSource().defaultValue()
    ),
    val oldFilterRequest: FilterRequest = FilterRequest(),
    val focusedItem: VideoListItem? = null,
    val focusedIndex: Int = 0,
    val categories: List<BaseItem.Item.CategoryItem> = emptyList(),
    val searchInput: String = ""
)
