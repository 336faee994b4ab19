/*
 * Converts collection network models into the domain model and list-item models by copying fields
 * one to one.
 */
package app.pellavia.mobile.data.collection.mapper

import app.pellavia.mobile.data.collection.model.CollectionItemResponse
import app.pellavia.mobile.data.collection.model.CollectionResponse
import app.pellavia.mobile.domain.collection.model.CollectionDTO
import app.catalog.model.VideoListItem
import kotlinx.collections.immutable.persistentListOf

/**
 * Copies the four summary fields unchanged, with no defaults or checks.
 */
fun CollectionResponse.mapToCollection(): CollectionDTO {
    return CollectionDTO(
        id = id,
        contentsCount = contentsCount,
        poster = poster,
        title = title
    )
}

/**
 * Fields missing from CollectionItemResponse get fixed placeholders: an empty rating, a null
 * original poster, empty genres and ratings.
 */
fun CollectionItemResponse.mapToVideoListItem(): VideoListItem {
    // Named arguments bind each response field to its parameter by name, so a change in the
    // constructor's parameter order cannot swap values such as title and genre.
    return VideoListItem(
        id = id,
        title = title,
        rating = "",
        poster = poster,
        posterOriginal = null,
        genre = genre,
        year = year,
        country = country,
        genres = persistentListOf(),
        ratings = persistentListOf(),
    )
}
