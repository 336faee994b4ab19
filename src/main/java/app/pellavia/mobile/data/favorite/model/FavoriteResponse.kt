/*
 * Gson fills this from a favorite record: the added time as text, the content, and a numeric id.
 */
package app.pellavia.mobile.data.favorite.model

import app.pellavia.mobile.data.content.model.ContentData

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("addedAt")
    val addedAt: String,
    @SerializedName("content")
    val content: ContentData,
    @SerializedName("id")
    val id: Int
)
