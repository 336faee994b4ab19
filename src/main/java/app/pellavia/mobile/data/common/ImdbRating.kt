package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * The rating is kept as nullable text, so callers must parse it and handle a missing value.
 */
data class ImdbRating(
    @SerializedName("id")
    val id: String?,

    @SerializedName("rating")
    val rating: String?,
)
