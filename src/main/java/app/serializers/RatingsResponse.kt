/*
 * Serializable aggregate of optional ratings from four sources, each defaulting to null when
 * absent.
 */
package app.serializers

import kotlinx.serialization.Serializable

@Serializable
data class RatingsResponse(
    val imdb: ImdbRating? = null,
    val kinopoisk: KinopoiskRating? = null,
    val shikimori: ShikimoriRating? = null,
    val worldart: WorldartRatings? = null,
)
