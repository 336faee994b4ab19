/*
 * Holds the access token payload read from JSON; all three fields are non-null.
 */
package app.pellavia.mobile.data.auth.model

import json.JsonFieldName

data class AuthResponse(
    @JsonFieldName("accessToken")
    val accessToken: String,
    @JsonFieldName("expiresIn")
    val expiresIn: Int,
    @JsonFieldName("tokenType")
    val tokenType: String,
)
