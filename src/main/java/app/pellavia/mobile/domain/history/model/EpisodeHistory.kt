/*
 * Playback progress for one season and episode: total duration and current position.
 */
package app.pellavia.mobile.domain.history.model

data class EpisodeHistory(
    val season: Int,
    val episode: Int,
    val duration: Long,
    val currentPosition: Long
)
