package app.playlist

import app.catalog.model.Episode
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import playlist.PlaylistSelected
import kotlinx.coroutines.launch

/**
 * kind picks the branch: 0 loads details, 1 selects a season and 2 selects an episode. Any other
 * value, 3 included, selects a pritator.
 */
class IntentHandlers(private val kind: Int) : (CoroutineExecutorScope<PlayerState, DetailsAction, PlaylistEffect>, PlaylistCommand) -> Unit {
    companion object {
        @JvmField val LOAD_DETAILS = IntentHandlers(0)
        @JvmField val SELECT_SEASON = IntentHandlers(1)
        @JvmField val SELECT_EPISODE = IntentHandlers(2)
        @JvmField val SELECT_PRITATOR = IntentHandlers(3)
    }

    override fun invoke(dispatch: CoroutineExecutorScope<PlayerState, DetailsAction, PlaylistEffect>, intent: PlaylistCommand) {
        when (kind) {
            0 -> {
                intent as PlaylistIntent
                // Runs in a launched coroutine. The PlaylistLoaded action reaches the callbacks
                // before the LoadedPlaylist label is sent.
                dispatch.launch {
                    with(dispatch) {
                        dispatch(PlaylistLoaded(intent.playlist))
                        publish(LoadedPlaylist(intent.playlist))
                    }
                }
                Unit
            }
            1 -> {
                intent as ResourceIdIntent
                val seasonId = intent.id
                val state = dispatch.state()
                // A null playlist, null seasons or an unknown season id gives an empty list, not
                // an error.
                val episodes = state.playlist?.seasons?.find { it.id == seasonId }?.episodes ?: emptyList<Episode>()
                dispatch.dispatch(EpisodesLoaded(episodes, seasonId))
                Unit
            }
            2 -> {
                intent as TrackIdIntent
                val episodeId = intent.id
                val state = dispatch.state()
                // Searches only the selected season's episodes; if no episode matches, the pritator
                // list is empty.
                val dubbers = state.episodesForSelectedSeason.find { it.id == episodeId }?.dubbers ?: emptyList()
                dispatch.dispatch(DubbersLoaded(dubbers, episodeId))
                Unit
            }
            else -> {
                intent as PlaylistIdIntent
                val pritatorId = intent.id
                dispatch.dispatch(PritatorSelected(pritatorId))
                // The label pairs the new pritator with the playlist, episode and season ids in
                // state. The playlist id is null when there is no playlist.
                val state = dispatch.state()
                dispatch.publish(
                    ConfigIntent(
                        PlaylistSelected(
                            state.playlist?.id,
                            pritatorId,
                            state.selectedEpisodeId,
                            state.selectedSeasonId
                        )
                    )
                )
            }
        }
    }
}
