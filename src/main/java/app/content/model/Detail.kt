/*
 * Holds one content item's details for kotlinx.serialization; absent optional fields default to
 * null, while poster, title, slogan and trailers have no default and so must appear in the input.
 */
package app.content.model

import app.serializers.PosterResponse
import app.serializers.TitleResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Detail(
    val ageLimit: Int? = null, val backdrop: String? = null, val description: String? = null,
    val duration: Int? = null, val poster: PosterResponse,
    val releaseDate: String? = null, val releaseYear: Int? = null,
    val slogan: String?,
    @SerialName("videos")
    val trailers: List<String>?,
    val title: TitleResponse
)
