package app.pellavia.mobile.data.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that sends the QR key under the JSON field "key".
 */
data class QrCodeRequest(
    @SerializedName("key")
    val key: String,
)
