/*
 * Links the playlist store to the PlaylistDubbers component: store state is exposed as a Decompose
 * Value, and user actions become store intents and router outputs.
 */
package details

import app.binding.asValue
import app.pellavia.mobile.feature.details.component.PlaylistDubbers
import app.playlist.PlaylistIdIntent
import app.playlist.PlaylistStore
import app.pritator.model.Pritator
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map

class PlaylistStateBinding(
    val playlistsStore: PlaylistStore,
    val output: OutputRouter,
) : PlaylistDubbers {
    /**
     * state is playlistsStore's current value mapped to a DubbersModel by dubbersMapper.
     */
    val state: Value<Any> = playlistsStore
        .asValue()
        .map(StateToChildMapper.dubbersMapper)

    override fun onPritatorClick(pritator: Pritator) {
        // The chosen pritator id reaches the store before Selected is emitted, so the store
        // already holds it when the router reacts.
        playlistsStore.accept(PlaylistIdIntent(pritator.id))
        output(PlaylistDubbers.Output.Selected)
    }

    override fun onBackClick() {
        output(PlaylistDubbers.Output.Back)
    }
}
