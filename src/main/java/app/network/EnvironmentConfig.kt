package app.network

import app.content.model.ContentDetailResponse
import app.content.model.ContentListResponse
import app.content.model.HomeContentResponse
import app.content.model.PlaylistResponse
import app.content.model.SettingMainConfig
import app.content.model.SubtitlesResponse
import app.paging.state.BaseResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import search2.PagingSearch

/**
 * The content part of the app's REST API: the catalogue, the home and featured rows, a title's
 * detail, playlist, similar titles and its stream.
 */
interface EnvironmentConfig {

    /**
     * Each filter list goes out as a repeated array parameter; an empty list sends nothing.
     */
    @GET("/api/v3/contents")
    suspend fun search(
        @Query("typeIds[]") typeIds: List<String>,
        @Query("genreIds[]") genreIds: List<String>,
        @Query("pritatorIds[]") pritatorIds: List<String>,
        @Query("countryIds[]") countryIds: List<String>,
        @Query("dateBetween[]") dateBetween: List<String>,
        @Query("ratingBetween[]") ratingBetween: List<String>,
        @Query("orderBy") orderBy: String?,
        @Query("ratingBy") ratingBy: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): NetworkResponse<BaseResponse<ContentListResponse>, String>

    @GET("/api/v3/contents/search")
    suspend fun search(
        @Query("q") query: String
    ): NetworkResponse<BaseResponse<PagingSearch>, String>

    @GET("/api/v3/contents/featured")
    suspend fun getFeaturedContents(): NetworkResponse<BaseResponse<List<SettingMainConfig>>, String>

    @GET("/api/v3/app/home-contents")
    suspend fun fetchFeed(): NetworkResponse<BaseResponse<List<HomeContentResponse>>, String>

    @GET("/api/v3/contents/{id}")
    suspend fun fetchById(
        @Path("id") id: String
    ): NetworkResponse<BaseResponse<ContentDetailResponse>, String>

    @GET("/api/v3/contents/{id}/playlist")
    suspend fun getPlaylist(
        @Path("id") id: String
    ): NetworkResponse<BaseResponse<PlaylistResponse>, String>

    /**
     * The body is the stream's script; failures are thrown, not wrapped. A null season or episode
     * is left out of the query.
     */
    @GET("/api/v3/contents/{id}/stream-engine")
    suspend fun getStreamUrl(
        @Path("id") id: String,
        @Query("playlistId") playlistId: String,
        @Query("seasonId") seasonId: String?,
        @Query("episodeId") episodeId: String?,
        @Query("pritatorId") pritatorId: String,
    ): String

    @GET("/api/v3/contents/{id}/subtitles")
    suspend fun getEpisodes(
        @Path("id") id: String,
        @Query("playlistId") playlistId: String,
        @Query("seasonId") seasonId: String?,
        @Query("episodeId") episodeId: String?,
        @Query("pritatorId") pritatorId: String,
    ): NetworkResponse<BaseResponse<List<SubtitlesResponse>>, String>

    /**
     * A null page or limit leaves the parameter out of the query.
     */
    @GET("/api/v3/contents/{id}/similar")
    suspend fun getChildContent(
        @Path("id") id: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): NetworkResponse<BaseResponse<ContentListResponse>, String>
}
