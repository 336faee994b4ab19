package app.pellavia.mobile.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Token payload; all three fields are non-null and must be present.
 */
data class AuthResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expiresIn")
    val expiresIn: Int,
    @SerializedName("tokenType")
    val tokenType: String,
)
