package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * The rating is nullable text, not a number, so it must be parsed before comparing.
 */
data class ShikimoriRating(
    @SerializedName("id")
    val id: String?,

    @SerializedName("rating")
    val rating: String?,

)
