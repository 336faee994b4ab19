package app.pellavia.mobile.data.content.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so FiltersResponse() sets no filter at all; the dataBetween property
 * maps to the "dateBetween" key.
 */
data class FiltersResponse(
    @SerializedName(value = "typeId") val typeId: Int? = null,
    @SerializedName(value = "genreIds") val genreIds: List<Int> = emptyList(),
    @SerializedName(value = "pritatorIds") val pritatorIds: List<Int> = emptyList(),
    @SerializedName(value = "countryIds") val countryIds: List<Int> = emptyList(),
    @SerializedName(value = "dateBetween") val dataBetween: List<String> = emptyList(),
    @SerializedName(value = "ratingBetween") val ratingBetween: List<String> = emptyList(),
    @SerializedName(value = "orderBy") val orderBy: String? = null,
    @SerializedName(value = "ratingBy") val ratingBy: String? = null
)
