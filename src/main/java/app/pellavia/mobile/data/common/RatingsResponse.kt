/*
 * Groups one rating object per source; these four properties are non-nullable, so callers read
 * them without null checks, though their inner fields may be null.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class RatingsResponse(
    @JsonFieldName("imdb")
    val imdb: ImdbRating,

    @JsonFieldName("kinopoisk")
    val kinopoisk: KinopoiskRating,

    @JsonFieldName("shikimori")
    val shikimori: ShikimoriRating,

    @JsonFieldName("worldart")
    val worldart: WorldartRatings,
)
