package app.pellavia.mobile.data.collection.model

import serialization.JsonFieldName

/**
 * JSON key is "contents" while the property is named content.
 */
data class CollectionListResponse(
    @JsonFieldName("contents") val content: List<CollectionItemResponse>
)
