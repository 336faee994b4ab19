/*
 * Holds one search result, where only country, genre and year may be null.
 */
package app.pellavia.mobile.domain.search

data class SearchItemDTO(
    val country: String?,
    val genre: String?,
    val id: String,
    val poster: String,
    val title: String,
    val year: String?
)
