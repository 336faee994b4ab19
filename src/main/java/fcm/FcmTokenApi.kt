package fcm

import notification.model.FcmTokenRequest
import nv.a
import nv.p_2

interface FcmTokenApi {
    /**
     * Sends the request body to this path and returns the response as a String.
     */
    @p_2("/api/v3/me/fcm")
    suspend fun registerFcmToken(@a request: FcmTokenRequest): String

}
