/*
 * Serializable response holding an access token, its expiresIn lifetime and tokenType.
 */
package auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String
)
