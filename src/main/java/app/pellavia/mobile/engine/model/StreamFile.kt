/*
 * Gson-mapped pair of a stream URL and its integer quality.
 */
package app.pellavia.mobile.engine.model

import com.google.gson.annotations.SerializedName

data class StreamFile(
    @SerializedName("url") val url: String,
    @SerializedName("quality") val quality: Int,
)
