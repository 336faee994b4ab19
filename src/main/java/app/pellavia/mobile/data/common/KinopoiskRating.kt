package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * Same shape as ImdbRating: the id and the rating may each be null.
 */
data class KinopoiskRating(
    @SerializedName("id")
    val id: String?,

    @SerializedName("rating")
    val rating: String?,
)
