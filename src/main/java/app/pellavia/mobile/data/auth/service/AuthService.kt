/*
 * Declares the Retrofit endpoints for signing in with Google, refreshing the auth token, and
 * fetching, logging in with and authorizing QR codes. Each call suspends and returns a
 * NetworkResponse, so HTTP and network failures come back as values instead of exceptions, with
 * the error body left untyped as Any.
 */
package app.pellavia.mobile.data.auth.service

import auth.model.AuthResponse
import auth.model.GoogleAuthRequest
import auth.model.QrCodeRequest
import auth.model.QrCodeResponse
import app.paging.state.BaseResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {

    //region POST
    @POST("/api/v3/auth/login")
    suspend fun authWithGoogle(@Body request: GoogleAuthRequest): NetworkResponse<BaseResponse<AuthResponse>, Any>

    /**
     * Takes no body, so the request carries only what the HTTP client adds.
     */
    @POST("/api/v3/auth/refresh")
    suspend fun refreshAuthToken(): NetworkResponse<BaseResponse<AuthResponse>, Any>

    @POST("/api/v3/auth/qr/login")
    suspend fun authWithQrCode(@Body qrCode: QrCodeRequest): NetworkResponse<BaseResponse<AuthResponse>, Any>

    /**
     * The success type is Any, so no model is parsed from the reply.
     */
    @POST("/api/v3/auth/qr/authorize")
    suspend fun authorizeQrCode(@Body qrCode: QrCodeRequest): NetworkResponse<Any, Any>
    //endregion

    //region GET
    @GET("/api/v3/auth/qr")
    suspend fun getAuthQr(): NetworkResponse<BaseResponse<QrCodeResponse>, Any>
    //endregion
}
