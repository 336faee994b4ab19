/*
 * Declares Retrofit calls for the user's watch history: listing it page by page, adding an entry,
 * clearing everything, and deleting one entry. Every call is a suspend function and returns a
 * NetworkResponse, so callers handle both success and error bodies from its result.
 */
package app.pellavia.mobile.data.history.service

import app.paging.state.BaseResponse
import app.paging.state.PagingResponse
import ka.HistoryResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.haroldadmin.cnradapter.NetworkResponse

interface HistoryService {

    /**
     * Page defaults to 1 and limit to 50, so a bare call fetches the first fifty entries, wrapped
     * in BaseResponse and PagingResponse.
     */
    @GET("/api/v3/me/watch-histories")
    suspend fun getWatchHistory(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 50
    ): NetworkResponse<BaseResponse<PagingResponse<HistoryResponse>>, Any>

    /**
     * Sends every id as a non-null form field, so a caller must supply each of them; duration and
     * stoppedAt go as Long numbers.
     */
    @FormUrlEncoded
    @POST("/api/v3/me/watch-histories")
    suspend fun addToWatchHistory(
        @Field("contentId") contentId: String,
        @Field("playlistId") playlistId: String,
        @Field("seasonId") seasonId: String,
        @Field("episodeId") episodeId: String,
        @Field("pritatorId") pritatorId: String,
        @Field("duration") duration: Long,
        @Field("stoppedAt") stoppedAt: Long,
    ): NetworkResponse<BaseResponse<HistoryResponse>, Any>

    @DELETE("/api/v3/me/watch-histories")
    suspend fun deleteAllWatchHistory(
    ): NetworkResponse<Any, Any>

    /**
     * The historyId argument fills the {id} segment of the path.
     */
    @DELETE("/api/v3/me/watch-histories/{id}")
    suspend fun deleteFromWatchHistory(
        @Path(value = "id") historyId: String
    ): NetworkResponse<BaseResponse<HistoryResponse>, Any>
}
