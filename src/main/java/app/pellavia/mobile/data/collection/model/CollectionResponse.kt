/*
 * Describes one collection as Gson reads it; the count of titles and the id both arrive as
 * strings.
 */
package app.pellavia.mobile.data.collection.model

import com.google.gson.annotations.SerializedName

data class CollectionResponse(
    @SerializedName("contentsCount") val contentsCount: String,
    @SerializedName("id") val id: String,
    @SerializedName("poster") val poster: String,
    @SerializedName("title") val title: String
)
