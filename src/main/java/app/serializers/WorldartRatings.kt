/*
 * Serializable holder for one optional link that defaults to null.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class WorldartRatings(
    val link: String? = null
)
