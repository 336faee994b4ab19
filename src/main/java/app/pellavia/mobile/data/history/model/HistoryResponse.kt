package app.pellavia.mobile.data.history.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.content.model.ContentData
import com.google.gson.annotations.SerializedName

/**
 * Only episode and season may be null. Timestamps stay raw strings, and duration and stoppedAt
 * stay Long.
 */
data class HistoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("addedAt") val addedAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("content") val content: ContentData,
    @SerializedName("pritator") val pritator: IDNameResponse,
    @SerializedName("duration") val duration: Long,
    @SerializedName("episode") val episode: IdNumberResponse?,
    @SerializedName("season") val season: IdNumberResponse?,
    @SerializedName("stoppedAt") val stoppedAt: Long,
    @SerializedName("playlist") val playlist: PlaylistDataResponse
)
