/*
 * Serializable id/name pair, where both fields have no default values.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.common.IDNameResponse")
data class IdNameResponse(
    val id: Int,
    val name: String
)
