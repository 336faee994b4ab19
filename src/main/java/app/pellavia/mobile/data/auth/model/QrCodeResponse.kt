/*
 * Response body holding one key string read from JSON field key.
 */
package app.pellavia.mobile.data.auth.model

import json.JsonFieldName

data class QrCodeResponse(
    @JsonFieldName("key")
    val key: String,
)
