package app.filter.model

import filter.FilterType

/**
 * Subclasses FilterMode, so it can be stored as FilterState.filterScreen.
 */
data class RatingScreen(
    val name: String,
    val type: FilterType
) : FilterMode()
