/*
 * Mirrors ImdbRating: a nullable id and a nullable rating string.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class ShikimoriRating(
    @JsonFieldName("id")
    val id: String?,

    @JsonFieldName("rating")
    val rating: String?,

)
