/*
 * Serializable holder for a Kinopoisk rating, where only the id may be omitted.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class KinopoiskRating(
    val id: String? = null,
    val rating: String?,
)
