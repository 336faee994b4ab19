/*
 * Declares Retrofit suspend endpoints for token refresh, Google login and QR-code login, and each
 * returns a NetworkResponse whose error side is a raw String.
 */
package auth.api

import app.paging.state.BaseResponse
import auth.model.AuthResponse
import auth.model.GoogleAuthRequest
import auth.model.QrCodeRequest
import auth.model.QrCodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.haroldadmin.cnradapter.NetworkResponse

interface AuthApi {

    @POST("/api/v3/auth/refresh")
    suspend fun refresh(): NetworkResponse<BaseResponse<AuthResponse>, String>

    @GET("/api/v3/auth/qr")
    suspend fun fetchQrCode(): NetworkResponse<BaseResponse<QrCodeResponse>, String>

    @POST("/api/v3/auth/login")
    suspend fun login(@Body request: GoogleAuthRequest): NetworkResponse<BaseResponse<AuthResponse>, String>

    /**
     * Unlike the other calls, the success body here is a plain String rather than a BaseResponse
     * wrapper.
     */
    @POST("/api/v3/auth/qr/authorize")
    suspend fun authorizeQrCode(@Body qrCode: QrCodeRequest): NetworkResponse<String, String>
}
