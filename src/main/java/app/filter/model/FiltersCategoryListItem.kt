/*
 * Pairs a filter type with the string resource that labels it.
 */
package app.filter.model

import filter.FilterType

data class FiltersCategoryListItem(
    val filterType: FilterType,
    val nameResId: Int
)
