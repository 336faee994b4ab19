/*
 * Declares the Retrofit endpoint that posts a complaint report as a JSON body.
 */
package app.data.report

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("/api/v3/complaint-reports")
    suspend fun postReport(@Body request: ReportRequestModel): NetworkResponse<String, String>
}
