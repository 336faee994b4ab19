/*
 * Holds one title of a collection as Gson reads it from JSON keys; year arrives as text, id as a
 * number.
 */
package app.pellavia.mobile.data.collection.model

import com.google.gson.annotations.SerializedName

data class CollectionItemResponse(
    @SerializedName("country") val country: String,
    @SerializedName("genre") val genre: String,
    @SerializedName("id") val id: Long,
    @SerializedName("poster") val poster: String,
    @SerializedName("title") val title: String,
    @SerializedName("year") val year: String
)
