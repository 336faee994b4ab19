/*
 * A Retrofit call that posts an FcmTokenRequest body and returns the response as a String.
 */
package fcm

import notification.model.FcmTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmTokenApi {
    @POST("/api/v3/me/fcm")
    suspend fun registerFcmToken(@Body request: FcmTokenRequest): String

}
