package details

import app.binding.asValue
import app.playlist.PlaylistStore
import app.source.ParameterSource
import app.values.map

class PlaylistOptionBinding(
    val playlistsStore: PlaylistStore,
    val output: OutputRouter,
) {
    /**
     * state is playlistsStore's current value mapped through playlistOptionMapper; output is not
     * read in this class.
     */
    val state: ParameterSource = playlistsStore
        .asValue()
        .map(playlistOptionMapper)
}
