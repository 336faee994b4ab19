package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.common.IDNameResponse
import app.pellavia.mobile.data.common.PosterResponse
import app.pellavia.mobile.data.common.RatingsResponse
import app.pellavia.mobile.data.common.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Keys match the property names. rating, releaseDate and releaseYear are nullable and releaseYear
 * is a String. isAnime has a Kotlin default of false.
 */
data class ContentData(
    @SerializedName("countries")
    val countries: List<IDNameResponse>,

    @SerializedName("genres")
    val genres: List<IDNameResponse>,

    @SerializedName("id")
    val id: Long,

    @SerializedName("isAnime")
    val isAnime: Boolean = false,

    @SerializedName("poster")
    val poster: PosterResponse,

    @SerializedName("rating")
    val rating: RatingsResponse?,

    @SerializedName("title")
    val title: TitleResponse,

    @SerializedName("releaseDate")
    val releaseDate: String?,

    @SerializedName("releaseYear")
    val releaseYear: String?,
)
