/*
 * Serializable poster holding nullable medium, thumbnail and original string values.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class PosterResponse(
    val medium: String?,
    val mediumThumbnail: String?,
    val original: String?,
)
