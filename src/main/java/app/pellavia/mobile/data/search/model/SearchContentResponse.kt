package app.pellavia.mobile.data.search.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.common.PosterResponse
import app.pellavia.mobile.data.common.RatingsResponse
import app.pellavia.mobile.data.common.TitleResponse
import ik.b_2

/**
 * Only releaseDate and releaseYear may be null. The five type flags are independent booleans, so
 * more than one can be true, and each defaults to false when the flag is omitted in a Kotlin
 * constructor call.
 */
data class SearchContentResponse(
    @field:b_2("countries") val countries: List<IDNameResponse>,
    @field:b_2("genres") val genres: List<IDNameResponse>,
    @field:b_2("id") val id: Int,
    @field:b_2("poster") val poster: PosterResponse,
    @field:b_2("rating") val rating: RatingsResponse,
    @field:b_2("title") val title: TitleResponse,
    @field:b_2("releaseDate") val releaseDate: String?,
    @field:b_2("releaseYear") val releaseYear: String?,
    @field:b_2("isAnime") val isAnime: Boolean = false,
    @field:b_2("isFilm") val isFilm: Boolean = false,
    @field:b_2("isCartoon") val isCartoon: Boolean = false,
    @field:b_2("isTelecast") val isTelecast: Boolean = false,
    @field:b_2("isSerial") val isSerial: Boolean = false
)
