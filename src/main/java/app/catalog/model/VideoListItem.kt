/*
 * Catalog list entry for a video; posterOriginal, genre, year and country may be null, and the
 * genre and rating lists are immutable.
 */
package app.catalog.model

import kotlinx.collections.immutable.ImmutableList

data class VideoListItem(
    val id: Long,
    val title: String,
    val rating: String,
    val poster: String,
    val posterOriginal: String?,
    val genre: String?,
    val year: String?,
    val country: String?,
    val genres: ImmutableList<String>,
    val ratings: ImmutableList<String>,
)
