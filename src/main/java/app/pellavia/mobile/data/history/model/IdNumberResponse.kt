package app.pellavia.mobile.data.history.model

import com.google.gson.annotations.SerializedName

/**
 * number is a String here, not an Int, and is never parsed.
 */
data class IdNumberResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String
)
