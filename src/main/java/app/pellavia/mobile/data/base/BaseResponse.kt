/*
 * A generic envelope that wraps a payload with the server's message and a success flag.
 */
package app.pellavia.mobile.data.base

import json.JsonFieldName

data class BaseResponse<T>(
    @JsonFieldName("data")
    val data: T,

    @JsonFieldName("message")
    val message: String,

    @JsonFieldName("success")
    val success: Boolean
)
