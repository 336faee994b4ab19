/*
 * Holds a playlist's id with its dubbers and its seasons of episodes.
 */
package app.pellavia.mobile.domain.content.model

import app.pellavia.mobile.domain.references.pritator.PritatorDTO

data class PlaylistDTO(
    val id: String,
    val dubbers: List<PritatorDTO>,
    val seasons: List<SeasonDTO>,
)
