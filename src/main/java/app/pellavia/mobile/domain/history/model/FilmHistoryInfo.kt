/*
 * Playback progress for a single film, keyed by id: duration and position.
 */
package app.pellavia.mobile.domain.history.model

data class FilmHistoryInfo(
    val id: String,
    val duration: Long,
    val currentPosition: Long
)
