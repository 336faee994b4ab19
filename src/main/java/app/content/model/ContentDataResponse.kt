/*
 * Holds one content item as decoded by kotlinx.serialization: its countries, genres, id, poster
 * and title, plus an optional rating and release data.
 */
package app.content.model

import app.serializers.IdNameResponse
import app.serializers.PosterResponse
import app.serializers.RatingsResponse
import app.serializers.TitleResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.content.model.ContentDataResponse")
data class ContentDataResponse(
    val countries: List<IdNameResponse>,
    val genres: List<IdNameResponse>,
    val id: Long,
    val isAnime: Boolean = false,
    val poster: PosterResponse,
    val rating: RatingsResponse? = null,
    val title: TitleResponse,
    val releaseDate: String? = null,
    val releaseYear: Int? = null
)
