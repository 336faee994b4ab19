/*
 * Retrofit interface over the watch-history endpoints: one collection path serves paged reads,
 * form-encoded saves and deletes, while a per-content path reads a single entry. Each call
 * suspends and returns a NetworkResponse whose error body is a plain String.
 */
package app.api.watchhistory

import app.paging.state.BaseResponse
import app.paging.state.PagingResponse
import ka.HistoryResponse
import ka.HistoryResponseSimple
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchHistoryApi {


    /**
     * Carries no id, so it targets the whole collection rather than one entry.
     */
    @DELETE("/api/v3/me/watch-histories2")
    suspend fun deleteWatchHistories(): NetworkResponse<String, String>

    @DELETE("/api/v3/me/watch-histories2/{id}")
    suspend fun deleteWatchHistory(
        @Path(value = "id") historyId: String
    ): NetworkResponse<String, String>
    /**
     * The ids are sent as text form fields and duration and stoppedAt as decimal Long values;
     * nothing here fixes their units.
     */
    @FormUrlEncoded
    @POST("/api/v3/me/watch-histories2")
    suspend fun saveWatchHistory(
        @Field(value = "contentId") contentId: String,
        @Field(value = "playlistId") playlistId: String,
        @Field(value = "seasonId") seasonId: String,
        @Field(value = "episodeId") episodeId: String,
        @Field(value = "pritatorId") pritatorId: String,
        @Field(value = "duration") duration: Long,
        @Field(value = "stoppedAt") stoppedAt: Long,
    ): NetworkResponse<BaseResponse<HistoryResponse>, String>

    @GET("/api/v3/contents/{id}/watch-history")
    suspend fun getWatchHistory(
        @Path(value = "id") contentId: String
    ): NetworkResponse<BaseResponse<HistoryResponseSimple>, String>

    /**
     * Page and limit are sent as query parameters; items arrive wrapped in PagingResponse inside
     * BaseResponse.
     */
    @GET("/api/v3/me/watch-histories2")
    suspend fun getWatchHistoryPage(
        @Query(value = "page") page: Int,
        @Query(value = "limit") limit: Int
    ): NetworkResponse<BaseResponse<PagingResponse<HistoryResponse>>, String>

}
