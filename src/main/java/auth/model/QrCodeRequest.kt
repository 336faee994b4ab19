/*
 * Serializable request pairing a key with a nullable fcmToken.
 */
package auth.model

import kotlinx.serialization.Serializable

/**
 * fcmToken has no default, so decoding requires it, though null is allowed.
 */
@Serializable
data class QrCodeRequest(
    val key: String,
    val fcmToken: String?,
    val deviceId: String = "unknown"
)
