/*
 * Declares Retrofit suspend endpoints for reference data. Each call returns a NetworkResponse that
 * holds either a BaseResponse body or a String error body, so callers check which one came back.
 */
package api.reference

import retrofit2.http.GET
import retrofit2.http.Query
import app.paging.state.BaseResponse
import app.reference.ReferenceResponse
import app.reference.ReportReasonResponse
import com.haroldadmin.cnradapter.NetworkResponse

interface ReferenceApi {
    /**
     * The limit is sent as a query parameter, for example limit=20 requests
     * /api/v3/reference/dubbers?limit=20.
     */
    @GET("/api/v3/reference/dubbers")
    suspend fun getDubbers(
        @Query("limit") limit: Int
    ): NetworkResponse<BaseResponse<ReferenceResponse>, String>

    @GET("/api/v3/reference/countries")
    suspend fun getCountries(
        @Query("limit") limit: Int
    ): NetworkResponse<BaseResponse<ReferenceResponse>, String>

    /**
     * This endpoint takes no limit and returns a plain list instead of a ReferenceResponse.
     */
    @GET("/api/v3/reference/complaint-report-reasons")
    suspend fun getComplaintReportReasons(): NetworkResponse<BaseResponse<List<ReportReasonResponse>>, String>

    @GET("/api/v3/reference/genres")
    suspend fun getGenres(
        @Query("limit") limit: Int
    ): NetworkResponse<BaseResponse<ReferenceResponse>, String>
}
