/*
 * Gson-mapped subtitle track given by type, lang and url, all declared non-null.
 */
package app.pellavia.mobile.engine.model

import com.google.gson.annotations.SerializedName

data class SubtitleData(
    @SerializedName("type") val type: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("url") val url: String
)
