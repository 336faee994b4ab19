/*
 * Wraps the list of filter categories that FilterScreenState uses by default, pairing each
 * FilterType with a string resource for its label.
 */
package app.pellavia.mobile.feat.catalog.model

import app.pellavia.mobile.R
import app.pellavia.mobile.domain.references.filter.model.FilterType

data class FiltersCategoryList(val data: List<FiltersCategoryListItem>) {
    companion object {
        /**
         * Each call builds a new instance with six entries in a fixed order: ContentType, Genre,
         * Country, Year, Rating, Dubbers. Data class equality makes any two defaults equal.
         */
        fun default() = FiltersCategoryList(
            listOf(
                FiltersCategoryListItem(
                    FilterType.ContentType,
                    R.string.msg_filter_category_content_type
                ),
                FiltersCategoryListItem(FilterType.Genre, R.string.msg_filter_category_genre),
                FiltersCategoryListItem(FilterType.Country, R.string.msg_filter_category_country),
                FiltersCategoryListItem(FilterType.Year, R.string.msg_filter_category_year),
                FiltersCategoryListItem(FilterType.Rating, R.string.msg_filter_category_rating),
                FiltersCategoryListItem(FilterType.Dubbers, R.string.msg_filter_category_pritator),
            )
        )
    }
}
