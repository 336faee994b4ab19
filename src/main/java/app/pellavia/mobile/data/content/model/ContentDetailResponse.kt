/*
 * Holds the full detail of one content item parsed from JSON, adding per-role people lists
 * (actors, directors, writers and others) as IDNameResponse entries. It also carries a detail
 * block, a favorite flag and the raw type string.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.common.RatingsResponse
import json.JsonFieldName

/**
 * Unlike ContentData, rating is non-nullable here, and id is an Int rather than a Long. The
 * constructor default of false applies only to isAnime; isFavorite and type must be supplied.
 */
data class ContentDetailResponse(
    @JsonFieldName("actors")
    val actors: List<IDNameResponse>,

    @JsonFieldName("composers")
    val composers: List<IDNameResponse>,

    @JsonFieldName("countries")
    val countries: List<IDNameResponse>,

    @JsonFieldName("designers")
    val designers: List<IDNameResponse>,

    @JsonFieldName("detail")
    val detail: Detail,

    @JsonFieldName("directors")
    val directors: List<IDNameResponse>,

    @JsonFieldName("editors")
    val editors: List<IDNameResponse>,

    @JsonFieldName("genres")
    val genres: List<IDNameResponse>,

    @JsonFieldName("id")
    val id: Int,

    @JsonFieldName("isAnime")
    val isAnime: Boolean = false,

    @JsonFieldName("isFavorite")
    val isFavorite: Boolean,

    @JsonFieldName("operators")
    val operators: List<IDNameResponse>,

    @JsonFieldName("producers")
    val producers: List<IDNameResponse>,

    @JsonFieldName("rating")
    val rating: RatingsResponse,

    @JsonFieldName("type")
    val type: String,

    @JsonFieldName("writers")
    val writers: List<IDNameResponse>,
)
