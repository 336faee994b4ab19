package app.pellavia.mobile.data.collection.mapper

import app.pellavia.mobile.data.collection.model.CollectionItemResponse
import app.pellavia.mobile.data.collection.model.CollectionResponse
import collection.Collection
import rating.RatingDto
import videolist.VideoListItem

/**
 * Copies the four fields one to one, with no defaults.
 */
fun CollectionResponse.mapToCollection(): Collection {
    return Collection(
        id = id,
        contentsCount = contentsCount,
        poster = poster,
        title = title
    )
}

/**
 * Fields missing from CollectionItemResponse get fixed placeholders: null cover and episodes,
 * empty genres, ratings and description.
 */
fun CollectionItemResponse.mapToVideoListItem(): VideoListItem {
    return VideoListItem(
        id = id,
        title = title,
        originalTitle = "Not implement",
        poster = poster,
        matchedEpisodes = null,
        cover = null,
        year = year,
        genres = emptyList<String>(),
        description = "",
        ratings = emptyList<RatingDto>(),
    )
}
