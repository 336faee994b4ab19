/*
 * Holds one season: its episodes, id, description and number, with the number kept as a string.
 */
package app.pellavia.mobile.data.content.model

import ik.b_2

data class SeasonResponse(
    @b_2("description") val description: String,
    @b_2("episodes") val episodes: List<EpisodeResponse>,
    @b_2("id") val id: Int,
    @b_2("number") val number: String,
    @b_2("poster") val poster: Any,
    @b_2("title") val title: String?,
    @b_2("watch") val watch: Any
)
