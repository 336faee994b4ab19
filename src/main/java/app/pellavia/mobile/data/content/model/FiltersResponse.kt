/*
 * Holds filter criteria: an optional type id, lists of genre, pritator and country ids, string
 * lists for dates and ratings, and two optional string keys.
 */
package app.pellavia.mobile.data.content.model

import json.JsonFieldName

/**
 * Every field defaults to null or an empty list, and the JSON key dateBetween is read into the
 * property dataBetween.
 */
data class FiltersResponse(
    @JsonFieldName(value = "typeId") val typeId: Int? = null,
    @JsonFieldName(value = "genreIds") val genreIds: List<Int> = emptyList(),
    @JsonFieldName(value = "pritatorIds") val pritatorIds: List<Int> = emptyList(),
    @JsonFieldName(value = "countryIds") val countryIds: List<Int> = emptyList(),
    @JsonFieldName(value = "dateBetween") val dataBetween: List<String> = emptyList(),
    @JsonFieldName(value = "ratingBetween") val ratingBetween: List<String> = emptyList(),
    @JsonFieldName(value = "orderBy") val orderBy: String? = null,
    @JsonFieldName(value = "ratingBy") val ratingBy: String? = null
)
