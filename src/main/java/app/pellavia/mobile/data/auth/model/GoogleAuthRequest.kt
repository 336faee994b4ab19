/*
 * Request body carrying a single code under the JSON name code.
 */
package app.pellavia.mobile.data.auth.model

import json.JsonFieldName

data class GoogleAuthRequest(
    @JsonFieldName("code")
    val code: String,
)
