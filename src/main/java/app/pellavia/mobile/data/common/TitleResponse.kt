/*
 * Holds an original and a translated string, each possibly null.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class TitleResponse(
    @JsonFieldName("original")
    val original: String?,

    @JsonFieldName("translated")
    val translated: String?,
)
