/*
 * Holds the detail payload for a content item, mapped from the JSON keys named in each
 * JsonFieldName annotation; most fields are nullable, but poster, slogan and title are typed
 * non-null.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.common.PosterResponse
import app.pellavia.mobile.data.common.TitleResponse
import json.JsonFieldName

data class Detail(
    @JsonFieldName("ageLimit") val ageLimit: String?,
    @JsonFieldName("backdrop") val backdrop: String?,
    @JsonFieldName("description") val description: String?,
    @JsonFieldName("duration") val duration: Int?,
    @JsonFieldName("poster") val poster: PosterResponse,
    @JsonFieldName("releaseDate") val releaseDate: String?,
    @JsonFieldName("releaseYear") val releaseYear: String?,
    @JsonFieldName("slogan") val slogan: String,
    @JsonFieldName("title") val title: TitleResponse
)
