package app.pellavia.mobile.data.collection.model

import serialization.JsonFieldName

/**
 * Count and id arrive as strings, unlike the Long item id.
 */
data class CollectionResponse(
    @JsonFieldName("contentsCount") val contentsCount: String,
    @JsonFieldName("id") val id: String,
    @JsonFieldName("poster") val poster: String,
    @JsonFieldName("title") val title: String
)
