/*
 * Selects which filter page is shown: the main page, an item selector for one FilterType, or a
 * rating page for one FilterType.
 */
package app.pellavia.mobile.feat.catalog.model

import androidx.compose.runtime.Stable
import filter.FilterItem
import app.pellavia.mobile.domain.references.filter.model.FilterType

@Stable
sealed class FilterScreen {
    object MainScreen : FilterScreen()
    /**
     * A plain class rather than a data class, so two selectors with equal fields still compare by
     * identity.
     */
    class CategorySelector(
        val name: String,
        val type: FilterType,
        val items: List<FilterItem>,
        val isSingleSelect: Boolean,
    ) : FilterScreen()

    class RatingScreen(val name: String, val type: FilterType) : FilterScreen()
}
