/*
 * Generic serializable envelope pairing a payload with a message and success flag.
 */
package app.paging.state

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val data: T,
    val message: String,
    val success: Boolean
)
