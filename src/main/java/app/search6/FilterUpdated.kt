/*
 * Carries a filter request plus per-type filter items, which may be null.
 */
package app.search6

import app.catalog.model.FilterRequest
import filter.FilterItem
import filter.FilterType

class FilterUpdated(
    val filterRequest: FilterRequest,
    val results: Map<FilterType, List<FilterItem>>?
) : FilterAction()
