/*
 * Holds an id and a rating, both nullable strings.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class ImdbRating(
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("rating")
    val rating: String?,
)
