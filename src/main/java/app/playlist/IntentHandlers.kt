package app.playlist

import app.store.HandlerStore
import playlist.PlaylistSelected
import kotlinx.coroutines.launch

/**
 * kind picks the branch: 0 loads details, 1 selects a season and 2 selects an episode. Any other
 * value, 3 included, selects a pritator.
 */
class IntentHandlers(private val kind: Int) : Function2<Any?, Any?, Unit> {
    companion object {
        @JvmField val LOAD_DETAILS = IntentHandlers(0)
        @JvmField val SELECT_SEASON = IntentHandlers(1)
        @JvmField val SELECT_EPISODE = IntentHandlers(2)
        @JvmField val SELECT_PRITATOR = IntentHandlers(3)
    }

    override fun invoke(dispatch: Any?, intent: Any?) {
        when (kind) {
            0 -> {
                dispatch as HandlerStore<Any, Any, Any, Any, Any>
                intent as PlaylistIntent
                // Runs in a launched coroutine. The PlaylistLoaded action reaches the callbacks
                // before the LoadedPlaylist label is sent.
                dispatch.launch {
                    with(dispatch) {
                        sendToCallbacks(PlaylistLoaded(intent.playlist))
                        sendLabel(LoadedPlaylist(intent.playlist))
                    }
                }
                Unit
            }
            1 -> {
                dispatch as HandlerStore<Any, Any, Any, Any, Any>
                intent as ResourceIdIntent
                val seasonId = intent.playlistId
                val state = dispatch.label as PlayerState
                // A null playlist, null seasons or an unknown season id gives an empty list, not
                // an error.
                val episodes = state.playlist?.seasons?.find { it.id == seasonId }?.episodes ?: emptyList()
                dispatch.sendToCallbacks(EpisodesLoaded(episodes, seasonId))
                Unit
            }
            2 -> {
                dispatch as HandlerStore<Any, Any, Any, Any, Any>
                intent as TrackIdIntent
                val episodeId = intent.trackId
                val state = dispatch.label as PlayerState
                // Searches only the selected season's episodes; if no episode matches, the pritator
                // list is empty.
                val dubbers = state.episodesForSelectedSeason.find { it.id == episodeId }?.dubbers ?: emptyList()
                dispatch.sendToCallbacks(DubbersLoaded(dubbers, episodeId))
                Unit
            }
            else -> {
                dispatch as HandlerStore<Any, Any, Any, Any, Any>
                intent as PlaylistIdIntent
                val pritatorId = intent.itemId
                dispatch.sendToCallbacks(PritatorSelected(pritatorId))
                // The label pairs the new pritator with the playlist, episode and season ids in
                // state. The playlist id is null when there is no playlist.
                val state = dispatch.label as PlayerState
                dispatch.sendLabel(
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
