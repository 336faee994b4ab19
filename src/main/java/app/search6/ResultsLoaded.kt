package app.search6

import app.catalog.model.FilterRequest
import filter.FilterItem
import filter.FilterType
import app.filter.model.FilterMode

// Recomputed filter summary.
class ResultsLoaded(
    val count: Int,
    val ratingText: String,
    val filterRequest: FilterRequest,
    val screen: FilterMode,
    val selectedItems: Map<FilterType, List<FilterItem>>,
) : FilterIntent()
