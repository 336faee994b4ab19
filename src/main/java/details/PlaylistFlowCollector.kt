/*
 * Forwards configuration choices from the playlist store to the owner's output. collect suspends
 * for as long as it reads the store's label flow, so it must run in a coroutine that lives while
 * forwarding is needed. Each ConfigIntent is sent as ConfigSelected on the main dispatcher, and
 * LoadedPlaylist labels are ignored.
 */
package details

import app.detail.state.ConfigSelected
import app.playlist.ConfigIntent
import app.playlist.LoadedPlaylist
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class PlaylistFlowCollector(
    private val owner : DefaultPlaylistRoot
) {

    suspend fun collect() {
        // collectLatest cancels the handling of a label that is still running when a newer label
        // arrives.
        owner.playlistStore.labels.collectLatest { label ->
            when (label) {
                is ConfigIntent -> {
                    withContext(Dispatchers.Main.immediate) {
                        owner.output(ConfigSelected(label.config))
                    }
                }
                is LoadedPlaylist -> {}
            }
        }
    }
}
