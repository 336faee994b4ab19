/*
 * Same id-and-rating pair as ImdbRating; the rating stays text.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class KinopoiskRating(
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("rating")
    val rating: String?,
)
