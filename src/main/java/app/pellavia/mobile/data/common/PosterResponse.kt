/*
 * Holds three nullable poster strings (medium, medium thumbnail and original), and any of them may
 * be absent.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class PosterResponse(
    @JsonFieldName("medium")
    val medium: String?,

    @JsonFieldName("mediumThumbnail")
    val mediumThumbnail: String?,

    @JsonFieldName("original")
    val original: String?,
)
