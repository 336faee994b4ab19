/*
 * Fetches playback info for the content in one ContentIntent and reports back through the executor
 * scope. A found playlist becomes PlaylistLoaded and then a LoadedPlaylist label; a null result
 * becomes PlaylistNotFound.
 */
package app.playlist

import app.catalog.model.Playlist
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope

class LoadPlaylistJob(
    private val deps: StoreDependencies,
    private val intent: ContentIntent,
    private val sink: CoroutineExecutorScope<PlayerState, DetailsAction, PlaylistEffect>,
) {
    suspend fun load() {
        val contentId: String = intent.contentId
        val playlist: Playlist? =
            deps.contentRepository.fetchPlaybackInfo(contentId)
        if (playlist != null) {
            // Dispatching before publishing lets the reducer store the playlist before label
            // listeners react.
            sink.dispatch(PlaylistLoaded(playlist))
            sink.publish(LoadedPlaylist())
        } else {
            sink.dispatch(PlaylistNotFound)
        }
    }
}
