/*
 * Holds one search result for display; country, genre, originalPoster and year may be null.
 */
package app.search.model

data class SearchItem(
    val country: String?,
    val genre: String?,
    val id: String,
    val poster: String,
    val originalPoster: String?,
    val title: String,
    val year: String?,
    val searchCategory: SearchCategory,
)
