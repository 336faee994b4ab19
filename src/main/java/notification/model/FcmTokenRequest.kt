/*
 * Serializable request body carrying a device's FCM token.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenRequest(
    val fcmToken: String
)
