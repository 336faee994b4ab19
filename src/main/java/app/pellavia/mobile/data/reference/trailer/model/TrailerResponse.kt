package app.pellavia.mobile.data.reference.trailer.model

import json.JsonFieldName

/**
 * Holds the JSON "url" value as a non-nullable String, unparsed.
 */
data class TrailerResponse(
    @field:JsonFieldName("url")
    val url: String
)
