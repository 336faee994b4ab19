/*
 * Declares Retrofit endpoints for three reference lists: countries, genres and dubbers. Each call
 * is a suspend GET that takes a limit query parameter. Each returns a NetworkResponse whose
 * success body is BaseResponse<ReferenceResponse> and whose error body is untyped.
 */
package app.pellavia.mobile.data.reference.service

import app.paging.state.BaseResponse
import app.reference.ReferenceResponse
import retrofit2.http.GET
import retrofit2.http.Query
import com.haroldadmin.cnradapter.NetworkResponse

interface ReferenceService {

    @GET("/api/v3/reference/countries")
    suspend fun getCountryReference(@Query("limit") limit: Int): NetworkResponse<BaseResponse<ReferenceResponse>, Any>

    @GET("/api/v3/reference/genres")
    suspend fun getGenreReference(@Query("limit") limit: Int): NetworkResponse<BaseResponse<ReferenceResponse>, Any>

    @GET("/api/v3/reference/dubbers")
    suspend fun getPritatorReference(@Query("limit") limit: Int): NetworkResponse<BaseResponse<ReferenceResponse>, Any>

}
