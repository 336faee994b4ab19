/*
 * Gson model for one stream entry: dash and hls strings and a quality label.
 */
package app.pellavia.mobile.data.reference.streams.model

import com.google.gson.annotations.SerializedName

data class StreamsItemResponse (
    @field:SerializedName("dash")
    val dash: String,
    @field:SerializedName("hls")
    val hls: String,
    @field:SerializedName("quality")
    val quality: String,
)
