package app.pellavia.mobile.data.history.model

import com.google.gson.annotations.SerializedName

/**
 * The playlist id is a String, unlike the Int ids elsewhere in the history models.
 */
data class PlaylistDataResponse(
    @SerializedName("id") val id: String
)
