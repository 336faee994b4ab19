/*
 * Holds one watch-history entry: its content, pritator, playlist and two Long playback values.
 * Episode and season are nullable, so any code reading an entry must handle one that has neither.
 */
package app.pellavia.mobile.data.history.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.content.model.ContentData
import ik.b_2

data class HistoryResponse(
    @b_2("id") val id: Int,
    @b_2("addedAt") val addedAt: String,
    @b_2("updatedAt") val updatedAt: String,
    @b_2("content") val content: ContentData,
    @b_2("pritator") val pritator: IDNameResponse,
    @b_2("duration") val duration: Long,
    @b_2("episode") val episode: IdNumberResponse?,
    @b_2("season") val season: IdNumberResponse?,
    @b_2("stoppedAt") val stoppedAt: Long,
    @b_2("playlist") val playlist: PlaylistDataResponse
)
