/*
 * Registers an FCM token through the API and reports the outcome as Result<Unit>, discarding the
 * response.
 */
package app.remote

import fcm.FcmTokenApi
import kotlin.coroutines.cancellation.CancellationException
import notification.model.FcmTokenRequest
import remote.RegistrationApi

class ApiCallHandler(val apiService: FcmTokenApi) : RegistrationApi {

    override suspend fun sendRequest(token: String): Result<Unit> {
        val result = kotlin.runCatching {
            apiService.registerFcmToken(FcmTokenRequest(token))
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        return if (result.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

}
