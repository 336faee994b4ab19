package app.pellavia.mobile.data.base

import com.google.gson.annotations.SerializedName

/**
 * Envelope around a payload of type T; data is declared non-null.
 */
data class BaseResponse<T>(
    @SerializedName("data")
    val data: T,

    @SerializedName("message")
    val message: String,

    @SerializedName("success")
    val success: Boolean
)
