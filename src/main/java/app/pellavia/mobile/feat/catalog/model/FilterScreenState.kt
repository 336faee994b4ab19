/*
 * Immutable filter state that holds the current filter page, the pending FilterRequest, the
 * category list and the chosen items for each FilterType; a default instance opens on MainScreen
 * with no selections.
 */
package app.pellavia.mobile.feat.catalog.model

import androidx.compose.runtime.Stable
import app.pellavia.mobile.domain.content.RatingBy
import app.pellavia.mobile.domain.content.model.FilterRequest
import filter.FilterItem
import app.pellavia.mobile.domain.references.filter.model.FilterType

@Stable
data class FilterScreenState(
    val filtersCount: Int = 0,
    val filterScreen: FilterScreen = FilterScreen.MainScreen,
    val filterRequest: FilterRequest = FilterRequest(),
    val categoryList: FiltersCategoryList = FiltersCategoryList.default(),
    val selectedItemsByFilterType: Map<FilterType, List<FilterItem>> = emptyMap(),
    val selectedRating: String = RatingBy.None().fullName,
)
