/*
 * Describes one search hit as kotlinx.serialization models it: countries, genres, id, poster,
 * ratings, title and release data, plus content-type flags.
 */
package search2

import app.serializers.IdNameResponse
import app.serializers.PosterResponse
import app.serializers.RatingsResponse
import app.serializers.TitleResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Release date and year may be null, and each of the five type flags falls back to false when the
 * input omits it.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.search.model.SearchContentResponse")
data class SearchContentResponse(
    val countries: List<IdNameResponse>,
    val genres: List<IdNameResponse>,
    val id: Int,
    val poster: PosterResponse,
    val rating: RatingsResponse,
    val title: TitleResponse,
    val releaseDate: String?,
    val releaseYear: Int?,
    val isAnime: Boolean = false,
    val isFilm: Boolean = false,
    val isCartoon: Boolean = false,
    val isTelecast: Boolean = false,
    val isSerial: Boolean = false
)
