package app.filter.model

import app.catalog.model.FilterRequest
import filter.FilterType
import app.pellavia.util.AppUtils

/**
 * filterScreen accepts any AppUtils, for example CategorySelector or RatingScreen.
 */
data class FilterState(
    val filtersCount: Int,
    val filterScreen: AppUtils,
    val filterRequest: FilterRequest,
    val categoryList: FiltersCategoryList,
    val selectedItemsByFilterType: Map<FilterType, List<Any?>>,
    val selectedRating: String
)
