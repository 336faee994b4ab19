/*
 * Holds one search result item as Gson reads it from JSON, with each property filled from the key
 * named in its SerializedName annotation; PagingSearch pairs a list of these items with the paging
 * info for that page.
 */
package app.pellavia.mobile.data.search.model

import app.serializers.IdNameResponse
import app.serializers.PosterResponse
import app.serializers.RatingsResponse
import app.serializers.TitleResponse
import com.google.gson.annotations.SerializedName

/**
 * releaseDate and releaseYear are the only nullable properties and stay raw strings; the five
 * content-kind flags default to false, so Kotlin code building an item sets only the ones that
 * apply.
 */
data class SearchContentResponse(
    @field:SerializedName("countries") val countries: List<IdNameResponse>,
    @field:SerializedName("genres") val genres: List<IdNameResponse>,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("poster") val poster: PosterResponse,
    @field:SerializedName("rating") val rating: RatingsResponse,
    @field:SerializedName("title") val title: TitleResponse,
    @field:SerializedName("releaseDate") val releaseDate: String?,
    @field:SerializedName("releaseYear") val releaseYear: String?,
    @field:SerializedName("isAnime") val isAnime: Boolean = false,
    @field:SerializedName("isFilm") val isFilm: Boolean = false,
    @field:SerializedName("isCartoon") val isCartoon: Boolean = false,
    @field:SerializedName("isTelecast") val isTelecast: Boolean = false,
    @field:SerializedName("isSerial") val isSerial: Boolean = false
)
