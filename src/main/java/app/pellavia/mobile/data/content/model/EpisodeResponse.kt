package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import com.google.gson.annotations.SerializedName

/**
 * poster and watch are typed Any, so their shape is not fixed here; number is a String, not an
 * Int.
 */
data class EpisodeResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("dubbers") val dubbers: List<DubbersResponse>,
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String,
    @SerializedName("poster") val poster: Any,
    @SerializedName("releaseDate") val releaseDate: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("watch") val watch: Any
)
