/*
 * Immutable player state: the playlist, the chosen season, episode and pritator ids, and the
 * episode and pritator lists kept for the current choices. IntentHandlers reads these ids and
 * lists when it selects, and toString prints every field as State.
 */
package app.playlist

import app.catalog.model.Episode
import app.catalog.model.Playlist
import app.pritator.model.Pritator

data class PlayerState(
    val isLoading: Boolean,
    val contentId: String,
    val playlist: Playlist?,
    val isSerial: Boolean,
    val selectedPritatorId: String?,
    val selectedSeasonId: String?,
    val selectedEpisodeId: String?,
    val episodesForSelectedSeason: List<Episode>,
    val dubbersForSelectedEpisode: List<Pritator>,
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, contentId=$contentId, playlist=$playlist, isSerial=$isSerial" +
            ", selectedPritatorId=$selectedPritatorId, selectedSeasonId=$selectedSeasonId, selectedEpisodeId=$selectedEpisodeId" +
            ", episodesForSelectedSeason=$episodesForSelectedSeason, dubbersForSelectedEpisode=$dubbersForSelectedEpisode)"
}
