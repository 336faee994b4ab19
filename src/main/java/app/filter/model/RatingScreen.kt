package app.filter.model

import filter.FilterType
import app.pellavia.util.AppUtils

/**
 * Subclasses AppUtils, so it can be stored as FilterState.filterScreen.
 */
data class RatingScreen(
    val name: String,
    val type: FilterType
) : AppUtils()
