/*
 * Describes one content item as parsed from a JSON object, with each property bound to its JSON
 * key through JsonFieldName. Rating, release date and release year are nullable, while poster and
 * title are required.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.common.PosterResponse
import app.pellavia.mobile.data.common.RatingsResponse
import app.pellavia.mobile.data.common.TitleResponse
import json.JsonFieldName

/**
 * Its id is a Long, while ContentDetailResponse uses Int, so ids need conversion before comparing
 * the two. The release year is kept as a String.
 */
data class ContentData(
    @JsonFieldName("countries")
    val countries: List<IDNameResponse>,

    @JsonFieldName("genres")
    val genres: List<IDNameResponse>,

    @JsonFieldName("id")
    val id: Long,

    @JsonFieldName("isAnime")
    val isAnime: Boolean = false,

    @JsonFieldName("poster")
    val poster: PosterResponse,

    @JsonFieldName("rating")
    val rating: RatingsResponse?,

    @JsonFieldName("title")
    val title: TitleResponse,

    @JsonFieldName("releaseDate")
    val releaseDate: String?,

    @JsonFieldName("releaseYear")
    val releaseYear: String?,
)
