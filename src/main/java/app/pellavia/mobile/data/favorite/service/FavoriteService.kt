/*
 * Retrofit interface for the user's favorites endpoints on the server. Each call returns a
 * NetworkResponse, so a caller checks which case it got rather than catching an exception.
 */
package app.pellavia.mobile.data.favorite.service

import app.paging.state.BaseResponse
import app.paging.state.PagingResponse
import app.favorite.model.FavoriteResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.haroldadmin.cnradapter.NetworkResponse

interface FavoriteService {

    /**
     * Sends contentId as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/api/v3/me/favorites")
    suspend fun addToFavorite(
        @Field("contentId") id: String
    ): NetworkResponse<BaseResponse<FavoriteResponse>, Any>

    /**
     * Clears every favorite on the server with one call.
     */
    @DELETE("/api/v3/me/favorites")
    suspend fun deleteAllFavorite(): NetworkResponse<Any, Any>

    @DELETE("/api/v3/me/favorites/{id}")
    suspend fun deleteFavorite(
        @Path("id") id: String
    ): NetworkResponse<BaseResponse<FavoriteResponse>, Any>

    /**
     * With the defaults a call fetches only the first 100 items; larger lists need later page
     * values.
     */
    @GET("/api/v3/me/favorites")
    suspend fun getFavorites(
        @Query("limit") limit: Int = 100,
        @Query("page") page: Int = 1
    ): NetworkResponse<BaseResponse<PagingResponse<FavoriteResponse>>, Any>
}
