/*
 * Declares the Retrofit endpoints for content listings, details, playback and related lists. Every
 * method except getVideoStreamsEngine returns a NetworkResponse that wraps a BaseResponse with an
 * Any error body, so callers branch on Success, ServerError, NetworkError and UnknownError, as
 * ContentPagingSource does. getVideoStreamsEngine returns a plain String, so with Retrofit's
 * suspend support its HTTP and network failures are thrown instead of wrapped.
 */
package app.pellavia.mobile.data.content.service

import app.paging.state.BaseResponse
import app.pellavia.mobile.data.collection.model.CollectionListResponse
import app.pellavia.mobile.data.collection.model.CollectionsResponse
import app.content.model.ContentDetailResponse
import app.content.model.ContentListResponse
import app.content.model.SettingMainConfig
import app.content.model.HomeContentResponse
import app.content.model.PlaylistResponse
import app.content.model.SeasonResponse
import app.pellavia.mobile.data.content.model.StreamsResponse
import app.content.model.SubtitlesResponse
import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import app.pellavia.mobile.data.reference.trailer.model.TrailerResponse
import app.pellavia.mobile.data.search.model.PagingSearch

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import com.haroldadmin.cnradapter.NetworkResponse

interface ContentService {

    /**
     * Each list is sent as repeated keys, such as typeIds[]=a&typeIds[]=b, and an empty list adds
     * nothing. A null orderBy or ratingBy leaves that parameter out. page and limit are always
     * sent.
     */
    @GET("/api/v3/contents")
    suspend fun getContentByContentRequest(
        @Query("typeIds[]") type: List<String> = listOf(),
        @Query("genreIds[]") genre: List<String> = listOf(),
        @Query("pritatorIds[]") dubbers: List<String> = listOf(),
        @Query("countryIds[]") countries: List<String> = listOf(),
        @Query("dateBetween[]") dates: List<String> = listOf(),
        @Query("ratingBetween[]") ratings: List<String> = listOf(),
        @Query("orderBy") orderBy: String? = null,
        @Query("ratingBy") ratingBy: String? = null,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ) : NetworkResponse<BaseResponse<ContentListResponse>, Any>

    /**
     * Takes no parameters and returns the featured entries as a list of SettingMainConfig.
     */
    @GET("/api/v3/contents/featured")
    suspend fun getFeaturedContent(): NetworkResponse<BaseResponse<List<SettingMainConfig>>, Any>

    /**
     * Returns the home screen sections in one unpaged list.
     */
    @GET("/api/v3/app/home-contents")
    suspend fun getHomeContents() : NetworkResponse<BaseResponse<List<HomeContentResponse>>, Any>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path and
     * not the host root as the other endpoints do. page defaults to 1.
     */
    @GET("api/v1/collections/{collection_id}")
    suspend fun getContentByCollectionRequest(
        @Path("collection_id") collectionId: String,
        @Query("page") page: Int = 1
    ) : NetworkResponse<BaseResponse<CollectionListResponse>, Any>

    /**
     * Without an explicit page this returns the first page of collections.
     */
    @GET("/api/v1/collections")
    suspend fun getCollections(
        @Query("page") page: Int = 1
    ) : NetworkResponse<BaseResponse<CollectionsResponse>, Any>

    @GET("/api/v3/contents/{id}")
    suspend fun getContentDetailById(
        @Path("id") id: String
    ): NetworkResponse<BaseResponse<ContentDetailResponse>, Any>

    /**
     * Only the query text is sent, and no page or limit parameters.
     */
    @GET("/api/v3/contents/search")
    suspend fun searchContentByQuery(
        @Query("q") query: String
    ): NetworkResponse<BaseResponse<PagingSearch>, Any>

    @GET("/api/v3/contents/{id}/playlist")
    suspend fun getContentPlaylistById(
        @Path("id") id: String
    ): NetworkResponse<BaseResponse<PlaylistResponse>, Any>

    @GET("/api/v1/contents/{content_id}/dubbers")
    suspend fun getContentDubbersById(
        @Path("content_id") id: String
    ): NetworkResponse<BaseResponse<List<DubbersResponse>>, Any>

    /**
     * Both the content id and pritatorId are required, so seasons are fetched for a single dubber.
     */
    @GET("/api/v1/contents/{content_id}/seasons")
    suspend fun getContentSeasonsById(
        @Path("content_id") id: String,
        @Query("pritatorId") pritatorId: String,
    ): NetworkResponse<BaseResponse<List<SeasonResponse>>, Any>

    /**
     * All four identifiers are non-null and always sent, even when empty, so callers must supply a
     * value for each one.
     */
    @GET("/api/v3/contents/{content_id}/stream")
    suspend fun getVideoStreams(
        @Path("content_id") id: String,
        @Query("playlistId") playlistId: String,
        @Query("seasonId") seasonId: String,
        @Query("episodeId") episodeId: String,
        @Query("pritatorId") pritatorId: String,
    ): NetworkResponse<BaseResponse<StreamsResponse>, Any>

    /**
     * Takes the same parameters as getVideoStreams, but the response body comes back as a raw
     * String and is not wrapped.
     */
    @GET("/api/v3/contents/{content_id}/stream-engine")
    suspend fun getVideoStreamsEngine(
        @Path("content_id") id: String,
        @Query("playlistId") playlistId: String,
        @Query("seasonId") seasonId: String,
        @Query("episodeId") episodeId: String,
        @Query("pritatorId") pritatorId: String,
    ): String

    /**
     * Selects the subtitles with the same four identifiers as the stream endpoints.
     */
    @GET("/api/v3/contents/{content_id}/subtitles")
    suspend fun getSubtitles(
        @Path("content_id") id: String,
        @Query("playlistId") playlistId: String,
        @Query("seasonId") seasonId: String,
        @Query("episodeId") episodeId: String,
        @Query("pritatorId") pritatorId: String,
    ) : NetworkResponse<BaseResponse<List<SubtitlesResponse>>, Any>

    @GET("/api/v1/contents/{content_id}/trailer")
    suspend fun getContentTrailerById(
        @Path("content_id") id: String
    ) : NetworkResponse<BaseResponse<TrailerResponse>, Any>

    /**
     * page and limit are left out when null, so the server's defaults apply. The response has the
     * same ContentListResponse shape as the main listing.
     */
    @GET("/api/v3/contents/{content_id}/similar")
    suspend fun getSimilarContent(
        @Path("content_id") id: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null
    ): NetworkResponse<BaseResponse<ContentListResponse>, Any>

}
