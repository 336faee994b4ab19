package app.pellavia.mobile.data.collection.model

import serialization.JsonFieldName

/**
 * Year is kept as a String, while id is a Long.
 */
data class CollectionItemResponse(
    @JsonFieldName("country") val country: String,
    @JsonFieldName("genre") val genre: String,
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("poster") val poster: String,
    @JsonFieldName("title") val title: String,
    @JsonFieldName("year") val year: String
)
