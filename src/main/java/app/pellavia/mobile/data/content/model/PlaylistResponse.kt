/*
 * Holds one playlist: an id, its seasons, an optional dubbers list and an untyped watch value.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import ik.b_2

data class PlaylistResponse(
    @b_2("dubbers") val dubbers: List<DubbersResponse>?,
    @b_2("id") val id: Int,
    @b_2("seasons") val seasons: List<SeasonResponse>,
    @b_2("watch") val watch: Any
)
