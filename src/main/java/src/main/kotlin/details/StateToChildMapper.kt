/*
 * Returns Any so one class covers the three child models. The index picks which part of the
 * PlayerState is read, and the companion holds one shared mapper per index.
 */
package details

import app.detail.state.DubbersModel
import app.detail.state.EpisodesModel
import app.detail.state.SeasonsModel
import app.playlist.PlayerState

// Maps the playlist store state to the model of a playlist child
class StateToChildMapper(
    private val input: Int
) : Function1<PlayerState, Any> {
    override fun invoke(p1: PlayerState): Any {
        return when (input) {
            0 -> {
                // A selected episode narrows the dubbers to that episode. Otherwise the playlist's
                // dubbers are used, or an empty list when there is no playlist.
                val dubbers = if (p1.selectedEpisodeId != null) p1.dubbersForSelectedEpisode else p1.playlist?.dubbers.orEmpty()
                DubbersModel(dubbers = dubbers)
            }
            1 -> {
                EpisodesModel(episodes = p1.episodesForSelectedSeason)
            }
            else -> {
                val seasons = p1.playlist?.seasons.orEmpty()
                SeasonsModel(seasons = seasons)
            }
        }
    }

    internal companion object {
        val dubbersMapper: StateToChildMapper = StateToChildMapper(0)

        val episodesMapper: StateToChildMapper = StateToChildMapper(1)

        val seasonsMapper: StateToChildMapper = StateToChildMapper(2)
    }
}
