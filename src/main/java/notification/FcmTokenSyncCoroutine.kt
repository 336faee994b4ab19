package notification

import app.pellavia.mobile.feat.fcm.MvlFcmService
import remote.RegistrationApi

/**
 * Hands the token to the service's [RegistrationApi]; the result of the call is ignored.
 */
internal suspend fun MvlFcmService.fcmTokenSyncCoroutine(token: String) {
    val callHandler: RegistrationApi = this.registrationApi
    // Any exception from sendRequest reaches the caller because nothing is caught here.
    callHandler.sendRequest(token)
}
