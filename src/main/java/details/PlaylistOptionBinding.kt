/*
 * Links the playlist store to the PlaylistEpisode component: store state is exposed as a Decompose
 * Value, and user actions become store intents and router outputs.
 */
package details

import app.binding.asValue
import app.catalog.model.Episode
import app.pellavia.mobile.feature.details.component.PlaylistEpisode
import app.playlist.PlaylistStore
import app.playlist.TrackIdIntent
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map

class PlaylistOptionBinding(
    val playlistsStore: PlaylistStore,
    val output: OutputRouter,
) : PlaylistEpisode {
    /**
     * state is playlistsStore's current value mapped to an EpisodesModel by episodesMapper.
     */
    val state: Value<Any> = playlistsStore
        .asValue()
        .map(StateToChildMapper.episodesMapper)

    override fun onEpisodeClick(episode: Episode) {
        // The chosen track id reaches the store before OpenDubbers is emitted, so the store
        // already holds it when the router reacts.
        playlistsStore.accept(TrackIdIntent(episode.id))
        output(PlaylistEpisode.Output.OpenDubbers)
    }

    override fun onBackClick() {
        output(PlaylistEpisode.Output.Back)
    }
}
