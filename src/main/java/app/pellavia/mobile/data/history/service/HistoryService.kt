package app.pellavia.mobile.data.history.service

import app.pellavia.mobile.data.base.BaseResponse
import app.pellavia.mobile.data.base.PagingResponse
import app.pellavia.mobile.data.history.model.HistoryResponse
import qp.b_2
import qp.c_2
import qp.e_2
import qp.f_2
import qp.o
import qp.s_2
import qp.t_2
import vl.d_2

interface HistoryService {

    /**
     * Pages start at 1, so calling with no arguments returns the first 50 entries.
     */
    @f_2("/api/v3/me/watch-histories")
    suspend fun getWatchHistory(
        @t_2("page") page: Int = 1,
        @t_2("limit") limit: Int = 50
    ): d_2<BaseResponse<PagingResponse<HistoryResponse>>, Any>

    /**
     * Every id is sent as a String, and seasonId and episodeId are required, yet a returned entry
     * may have a null season or episode.
     */
    @e_2
    @o("/api/v3/me/watch-histories")
    suspend fun addToWatchHistory(
        @c_2("contentId") contentId: String,
        @c_2("playlistId") playlistId: String,
        @c_2("seasonId") seasonId: String,
        @c_2("episodeId") episodeId: String,
        @c_2("pritatorId") pritatorId: String,
        @c_2("duration") duration: Long,
        @c_2("stoppedAt") stoppedAt: Long,
    ): d_2<BaseResponse<HistoryResponse>, Any>

    @b_2("/api/v3/me/watch-histories")
    suspend fun deleteAllWatchHistory(
    ): d_2<Any, Any>

    /**
     * historyId fills the {id} path segment.
     */
    @b_2("/api/v3/me/watch-histories/{id}")
    suspend fun deleteFromWatchHistory(
        @s_2(value = "id") historyId: String
    ): d_2<BaseResponse<HistoryResponse>, Any>
}
