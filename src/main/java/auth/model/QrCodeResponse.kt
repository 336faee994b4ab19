/*
 * Serializable response that wraps a single key string.
 */
package auth.model

import kotlinx.serialization.Serializable

@Serializable
data class QrCodeResponse(
    val key: String
)
