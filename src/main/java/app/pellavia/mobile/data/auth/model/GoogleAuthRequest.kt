package app.pellavia.mobile.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that sends the code under the JSON key "code".
 */
data class GoogleAuthRequest(
    @SerializedName("code")
    val code: String,
)
