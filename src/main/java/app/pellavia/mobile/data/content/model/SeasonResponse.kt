package app.pellavia.mobile.data.content.model

import com.google.gson.annotations.SerializedName

/**
 * number is kept as a String, and title may be null, so labels need a fallback.
 */
data class SeasonResponse(
    @SerializedName("description") val description: String,
    @SerializedName("episodes") val episodes: List<EpisodeResponse>,
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String,
    @SerializedName("poster") val poster: Any,
    @SerializedName("title") val title: String?,
    @SerializedName("watch") val watch: Any
)
