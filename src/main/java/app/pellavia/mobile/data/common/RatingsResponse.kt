package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * All four rating sources are non-null here, but every field inside them stays nullable.
 */
data class RatingsResponse(
    @SerializedName("imdb")
    val imdb: ImdbRating,

    @SerializedName("kinopoisk")
    val kinopoisk: KinopoiskRating,

    @SerializedName("shikimori")
    val shikimori: ShikimoriRating,

    @SerializedName("worldart")
    val worldart: WorldartRatings,
)
