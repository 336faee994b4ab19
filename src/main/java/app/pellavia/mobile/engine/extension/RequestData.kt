/*
 * Holds one request as described in JSON by the script caller, with each annotation naming the
 * JSON key for its field.
 */
package app.pellavia.mobile.engine.extension

import com.google.gson.annotations.SerializedName

data class RequestData(
    @SerializedName("url") val url: String,
    @SerializedName("method") val method: String? = "get",
    @SerializedName("data") val data: String? = null,
    @SerializedName("headers") val headers: Map<String, String>,
    @SerializedName("timeout") val timeoutMs: Int?,
)
