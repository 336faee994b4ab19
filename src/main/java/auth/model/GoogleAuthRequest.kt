/*
 * Serializable request carrying a code plus optional device details.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property token uses JSON key fcmToken; missing deviceId becomes "unknown".
 */
@Serializable
data class GoogleAuthRequest(
    val code: String,
    @SerialName("fcmToken")
    val token: String? = null,
    val deviceId: String = "unknown"
)
