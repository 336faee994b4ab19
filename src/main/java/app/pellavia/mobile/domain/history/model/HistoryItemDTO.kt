/*
 * Holds one watch-history entry and derives how far playback has reached through it.
 */
package app.pellavia.mobile.domain.history.model

data class HistoryItemDTO(
    val id: String,
    val title: String,
    val poster: String,
    val duration: Long,
    val playlistId: String,
    val currentPosition: Long,
    val pritatorId: String,
    val season: String?,
    val episode: String?,
    val episodeNumber: String?,
    val seasonNumber: String?,
    val description: String?
) {
    val watchedPercent: Float
        get() {
            // This reduces to currentPosition / duration: duration 200 and position 50 give 1 -
            // 150/200 = 0.25.
            return 1 - ((this.duration - this.currentPosition) / this.duration.toFloat())
        }
}
