package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.common.PosterResponse
import app.pellavia.mobile.data.common.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * Only poster, slogan and title are non-null; every other field is declared nullable, so callers
 * must handle null for it.
 */
data class Detail(
    @SerializedName("ageLimit") val ageLimit: String?,
    @SerializedName("backdrop") val backdrop: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("poster") val poster: PosterResponse,
    @SerializedName("releaseDate") val releaseDate: String?,
    @SerializedName("releaseYear") val releaseYear: String?,
    @SerializedName("slogan") val slogan: String,
    @SerializedName("title") val title: TitleResponse
)
