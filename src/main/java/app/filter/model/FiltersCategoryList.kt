/*
 * Wraps a list of filter categories, each pairing a FilterType with the string resource that
 * labels it. The companion's default() returns the standard six-entry list.
 */
package app.filter.model

import app.pellavia.mobile.R
import filter.ContentTypeFilter
import filter.CountryFilter
import filter.DubbersFilter
import filter.GenreFilter
import filter.RatingFilter
import filter.YearFilter

/**
 * Equality and copy come from the data class, so two lists with the same entries in the same order
 * compare equal.
 */
data class FiltersCategoryList(
    val data: List<FiltersCategoryListItem>
) {
    /**
     * default() builds a new list on every call and does not cache one.
     */
    companion object {
        /**
         * Six categories in a fixed order, each paired with its label resource.
         */
        fun default() = FiltersCategoryList(
            listOf(
                FiltersCategoryListItem(ContentTypeFilter.instance, R.string.msg_filter_category_content_type),
                FiltersCategoryListItem(GenreFilter.instance, R.string.msg_filter_category_genre),
                FiltersCategoryListItem(CountryFilter.instance, R.string.msg_filter_category_country),
                FiltersCategoryListItem(YearFilter.instance, R.string.msg_filter_category_year),
                FiltersCategoryListItem(RatingFilter.instance, R.string.msg_filter_category_rating),
                FiltersCategoryListItem(DubbersFilter.instance, R.string.msg_filter_category_pritator),
            )
        )
    }
}
