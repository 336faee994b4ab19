/*
 * Holds one season's id and title with its list of episodes.
 */
package app.pellavia.mobile.domain.content.model

data class SeasonDTO(
    val episodes: List<EpisodeDTO>,
    val id: String,
    val title: String,
)
