package app.pellavia.mobile.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Reply holding a single "key" field, the same shape as QrCodeRequest.
 */
data class QrCodeResponse(
    @SerializedName("key")
    val key: String,
)
