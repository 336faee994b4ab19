package app.catalog.model

import app.options.ComposeHelpers
import app.source.NoneSource

/**
 * Defaults give page 1 of 20, FreshSort order, NoneSource ratings, and no filters. The lists hold
 * the ids sent to the API.
 */
data class FilterRequest(
    val contentTypes: List<String> = emptyList(), val genres: List<String> = emptyList(), val countries: List<String> = emptyList(), val dubbers: List<String> = emptyList(), val dates: List<String> = emptyList(), val ratings: List<String> = emptyList(), val orderBy: ComposeHelpers = FreshSort(), val ratingBy: ComposeHelpers = NoneSource(), val page: Int = 1, val limit: Int = 20
)
