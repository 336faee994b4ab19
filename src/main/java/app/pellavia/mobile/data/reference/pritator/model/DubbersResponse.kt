/*
 * One dubber as parsed by Gson from JSON keys matching the property names; watch and
 * allowSubtitles may arrive null.
 */
package app.pellavia.mobile.data.reference.pritator.model

import com.google.gson.annotations.SerializedName

data class DubbersResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("watch") val watch: Boolean?,
    @SerializedName("watchCount") val watchCount: Int = 0,
    @SerializedName("allowSubtitles") val allowSubtitles: Boolean? = false,
)
