/*
 * Declares suspending Retrofit endpoints that post session data and fetch the app version, both
 * returning String-typed error bodies.
 */
package app.api

import app.paging.state.BaseResponse
import model.UpdateResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import session.SessionDataRequest

interface AppApi {

    /**
     * The success body here is a raw String.
     */
    @POST("/api/v3/me/sessions")
    suspend fun createSession(@Body sessionData: SessionDataRequest): NetworkResponse<String, String>

    @GET("/api/v3/app/version")
    suspend fun getAppVersion(): NetworkResponse<BaseResponse<UpdateResponse>, String>
}
