/*
 * Retrofit interface for the favorites endpoint: it fetches one page of favorites, adds one by
 * content id, removes one by id, or clears all of them. Every call suspends and returns a
 * NetworkResponse with a String error body, so callers check for success instead of catching HTTP
 * errors.
 */
package favorites

import app.favorite.model.FavoriteResponse
import app.paging.state.BaseResponse
import app.paging.state.PagingResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesService {

    @GET("/api/v3/me/favorites2")
    suspend fun getFavorites(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): NetworkResponse<BaseResponse<PagingResponse<FavoriteResponse>>, String>

    @DELETE("/api/v3/me/favorites2/{id}")
    suspend fun removeFavorite(
        @Path("id") id: String,
    ): NetworkResponse<BaseResponse<FavoriteResponse>, String>

    @DELETE("/api/v3/me/favorites2")
    suspend fun clearFavorites(): NetworkResponse<String, String>

    @FormUrlEncoded
    @POST("/api/v3/me/favorites2")
    suspend fun addFavorite(@Field("contentId") id: String): NetworkResponse<BaseResponse<FavoriteResponse>, String>
}
