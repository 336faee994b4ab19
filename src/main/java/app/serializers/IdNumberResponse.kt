/*
 * Serializable id/number pair, where the number is held as a string.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.common.IDNumberResponse")
data class IdNumberResponse(
    val id: Int,
    val number: String
)
