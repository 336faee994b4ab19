package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other ratings, this holds only a nullable link and no score.
 */
data class WorldartRatings(
    @SerializedName("link")
    val link: String?,
)
