/*
 * Describes one episode as read from JSON, with its dubbers list, a String episode number, and
 * poster and watch typed as Any, so their shape is not fixed here.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import json.JsonFieldName

data class EpisodeResponse(
    @JsonFieldName("description") val description: String?,
    @JsonFieldName("dubbers") val dubbers: List<DubbersResponse>,
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("number") val number: String,
    @JsonFieldName("poster") val poster: Any,
    @JsonFieldName("releaseDate") val releaseDate: String?,
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("watch") val watch: Any
)
