/*
 * Turns a featured-content response either into a cached row or into a display item, and rebuilds
 * a display item from a cached row; each path converts the delay text to milliseconds.
 */
package app.pellavia.mobile.data.featured.mapper

import app.pellavia.mobile.data.content.mapper.mapToVideoListItem
import app.pellavia.mobile.data.content.model.FeaturedContentResponse
import app.pellavia.mobile.data.featured.db.FeaturedEntity

import videolist.VideoListItem

import featured.FeaturedContentItem

/**
 * Keeps only the first genre and the first country by name; a missing genre becomes empty text,
 * while a missing country stays null.
 */
internal fun FeaturedContentResponse.mapToFeaturedContentEntity(): FeaturedEntity {
    // The delay text holds seconds as a float: "2.5" gives 2500, and blank or unparseable text
    // falls back to 5 seconds, so 5000.
    return FeaturedEntity(
        id = this.id,
        contentId = this.content.id,
        title = this.content.title.translated.orEmpty(),
        poster = content.poster.medium.orEmpty(),
        posterOriginal = content.poster.original.orEmpty(),
        genre = content.genres.getOrNull(0)?.name.orEmpty(),
        country = content.countries.getOrNull(0)?.name,
        year = this.content.releaseYear,
        delayTime = ((delayTime.toFloatOrNull() ?: 5f) * 1000).toLong()
    )
}

internal fun FeaturedContentResponse.toFeaturedContentItem(): FeaturedContentItem {
    // Uses the same 5-second fallback as the cached row, so both paths give equal delays for equal
    // input.
    val delayTime = (delayTime.toFloatOrNull() ?: 5f)

    return FeaturedContentItem(
        item = content.mapToVideoListItem(),
        delayTimeMillis = (delayTime * 1000).toLong(),
        false
    )
}

/**
 * Rebuilds the item from the cached row alone. Description, pritator and licenses are not stored
 * there, so they come back empty.
 */
internal fun FeaturedEntity.toFeaturedContentItem(): FeaturedContentItem {
    // delayTime is already stored in milliseconds, so it passes through unchanged.
    return FeaturedContentItem(
        item = VideoListItem(
            id = this.contentId,
            title = this.title,
            description = "",
            poster = this.poster,
            posterOriginal = this.posterOriginal,
            genre = this.genre,
            year = this.year,
            pritator = emptyList(),
            country = this.country,
            licenses = emptyList()
        ),
        delayTimeMillis = this.delayTime,
        false
    )
}
