package app.serializers

import kotlinx.serialization.Serializable

/**
 * "id" may be omitted; "rating" has no default, so it must be present, possibly as null.
 */
@Serializable
data class ImdbRating(
    val id: String? = null,
    val rating: String?,
)
