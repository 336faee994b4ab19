package app.filter.model

import filter.FilterType

/**
 * Subclasses FilterMode, so it can be stored as FilterState.filterScreen.
 */
data class CategorySelector(
    val name: String,
    val type: FilterType,
    val items: List<Any?>,
    val isSingleSelect: Boolean
) : FilterMode()
