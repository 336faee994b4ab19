package app.filter.model

import app.catalog.model.FilterRequest
import filter.FilterItem
import filter.FilterType

/**
 * filterScreen accepts any FilterMode, for example CategorySelector or RatingScreen.
 */
data class FilterState(
    val filtersCount: Int,
    val filterScreen: FilterMode,
    val filterRequest: FilterRequest,
    val categoryList: FiltersCategoryList,
    val selectedItemsByFilterType: Map<FilterType, List<FilterItem>>,
    val selectedRating: String
)
