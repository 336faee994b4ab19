/*
 * Wraps a collection's titles; the JSON key "contents" fills the property named content.
 */
package app.pellavia.mobile.data.collection.model

import com.google.gson.annotations.SerializedName

data class CollectionListResponse(
    @SerializedName("contents") val content: List<CollectionItemResponse>
)
