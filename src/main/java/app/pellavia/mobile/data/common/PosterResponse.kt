package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * These are three image variants of one poster, and any of them may be null.
 */
data class PosterResponse(
    @SerializedName("medium")
    val medium: String?,

    @SerializedName("mediumThumbnail")
    val mediumThumbnail: String?,

    @SerializedName("original")
    val original: String?,
)
