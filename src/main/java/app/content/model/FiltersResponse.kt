/*
 * Holds filter criteria for kotlinx.serialization; every field has a default, so absent keys
 * decode to null or empty lists.
 */
package app.content.model

import kotlinx.serialization.Serializable

@Serializable
data class FiltersResponse(
    val typeId: Int? = null,
    val genreIds: List<Int> = emptyList(),
    val pritatorIds: List<Int> = emptyList(),
    val countryIds: List<Int> = emptyList(),
    val dateBetween: List<String> = emptyList(),
    val ratingBetween: List<String> = emptyList(),
    val orderBy: String? = null,
    val ratingBy: String? = null
)
