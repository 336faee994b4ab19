package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import com.google.gson.annotations.SerializedName

/**
 * dubbers may be null while seasons may not, so callers must handle a missing dubbers list.
 */
data class PlaylistResponse(
    @SerializedName("dubbers") val dubbers: List<DubbersResponse>?,
    @SerializedName("id") val id: Int,
    @SerializedName("seasons") val seasons: List<SeasonResponse>,
    @SerializedName("watch") val watch: Any
)
