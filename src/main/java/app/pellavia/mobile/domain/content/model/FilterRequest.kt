/*
 * Immutable content filter query whose lists default to empty, with Fresh ordering, RatingBy.None,
 * page 1 and a limit of 15.
 */
package app.pellavia.mobile.domain.content.model

import app.pellavia.mobile.domain.content.RatingBy

/**
 * Default arguments are evaluated per construction, so each instance gets its own OrderBy.Fresh()
 * and RatingBy.None().
 */
data class FilterRequest(
    val contentTypes: List<String> = emptyList(),
    val genres: List<String> = emptyList(),
    val countries: List<String> = emptyList(),
    val dubbers: List<String> = emptyList(),
    val dates: List<String> = emptyList(),
    val ratings: List<String> = emptyList(),
    val orderBy: OrderBy = OrderBy.Fresh(),
    val ratingBy: RatingBy = RatingBy.None(),
    val page: Int = 1,
    val limit: Int = 15,
)
