/*
 * Serializable rating pair; only id has a default, null, so it may be omitted.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.common.ImdbRating")
data class ImdbRating(
    val id: String? = null,
    val rating: String?
)
