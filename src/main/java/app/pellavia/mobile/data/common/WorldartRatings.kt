/*
 * Holds only a nullable link, unlike the other sources' id-rating pairs.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class WorldartRatings(
    @JsonFieldName("link")
    val link: String?,
)
