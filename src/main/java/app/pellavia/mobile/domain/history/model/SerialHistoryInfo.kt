/*
 * Series progress keyed by id: last season and episode numbers, plus per-episode entries.
 */
package app.pellavia.mobile.domain.history.model

data class SerialHistoryInfo(
    val id: String,
    val lastSeason: Int,
    val lastEpisode: Int,
    val episodes: List<EpisodeHistory>
)
