/*
 * Request body sending one key string under the JSON name key.
 */
package app.pellavia.mobile.data.auth.model

import json.JsonFieldName

data class QrCodeRequest(
    @JsonFieldName("key")
    val key: String,
)
