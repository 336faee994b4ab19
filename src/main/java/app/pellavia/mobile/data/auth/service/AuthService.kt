package app.pellavia.mobile.data.auth.service

import app.pellavia.mobile.data.auth.model.AuthResponse
import app.pellavia.mobile.data.auth.model.GoogleAuthRequest
import app.pellavia.mobile.data.auth.model.QrCodeRequest
import app.pellavia.mobile.data.auth.model.QrCodeResponse
import app.pellavia.mobile.data.base.BaseResponse
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call suspends and returns ApiResult, whose second type argument, Any, leaves the error
 * body untyped.
 */
interface AuthService {

    //region POST
    @POST("/api/v3/auth/login")
    suspend fun authWithGoogle(@Body request: GoogleAuthRequest): ApiResult<BaseResponse<AuthResponse>, Any>

    @POST("/api/v3/auth/refresh")
    suspend fun refreshAuthToken(): ApiResult<BaseResponse<AuthResponse>, Any>

    @POST("/api/v3/auth/qr/login")
    suspend fun authWithQrCode(@Body qrCode: QrCodeRequest): ApiResult<BaseResponse<AuthResponse>, Any>

    /**
     * Unlike the login calls, the success body is typed as Any, not a BaseResponse envelope.
     */
    @POST("/api/v3/auth/qr/authorize")
    suspend fun authorizeQrCode(@Body qrCode: QrCodeRequest): ApiResult<Any, Any>
    //endregion

    //region GET
    @GET("/api/v3/auth/qr")
    suspend fun getAuthQr(): ApiResult<BaseResponse<QrCodeResponse>, Any>
    //endregion
}
