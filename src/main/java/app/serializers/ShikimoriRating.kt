/*
 * Serializable rating where id may be absent but rating must be present in the input.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class ShikimoriRating(val id: String? = null, val rating: String?)
