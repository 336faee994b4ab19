/*
 * Video list entry where posterOriginal, genre, year and country may be null, and genres and
 * ratings are immutable lists.
 */
package app.home

import kotlinx.collections.immutable.ImmutableList

data class ImmutableVideoListItem(
    val id: Long,
    val title: String,
    val rating: String,
    val poster: String,
    val posterOriginal: String?,
    val genre: String?,
    val year: String?,
    val country: String?,
    val genres: ImmutableList<String>,
    val ratings: ImmutableList<String>
)
