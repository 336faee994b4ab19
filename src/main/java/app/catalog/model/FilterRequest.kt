package app.catalog.model

import app.options.ComposeHelpers
import app.source.NoneSource

/**
 * Defaults give page 1 of 20, FreshSort order, NoneSource ratings, and no filters.
 */
data class FilterRequest(
    val contentTypes: List<ContentType> = emptyList(), val genres: List<Genre> = emptyList(), val countries: List<Genre> = emptyList(), val dubbers: List<Pritator> = emptyList(), val dates: List<Year> = emptyList(), val ratings: List<String> = emptyList(), val orderBy: ComposeHelpers = FreshSort(), val ratingBy: ComposeHelpers = NoneSource(), val page: Int = 1, val limit: Int = 20
)
