package app.pellavia.mobile.data.reference.pritator.model

import json.JsonFieldName

/**
 * Defaults of 0 and false apply only when arguments are omitted.
 */
data class DubbersResponse(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("watch") val watch: Boolean?,
    @JsonFieldName("watchCount") val watchCount: Int = 0,
    @JsonFieldName("allowSubtitles") val allowSubtitles: Boolean? = false,
)
