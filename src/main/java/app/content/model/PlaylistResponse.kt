/*
 * Holds a decoded playlist: its seasons and a nullable list of dubbers.
 */
package app.content.model

import dubbing.Dubber
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistResponse(
    val dubbers: List<Dubber>?,
    val id: Int,
    val seasons: List<SeasonResponse>,
)
