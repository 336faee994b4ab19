package app.playlist

import app.catalog.model.Playlist
import app.paging2.ContentRepositoryImpl

class LoadPlaylistJob(
    private val deps: StoreDependencies,
    private val intent: ContentIntent,
    private val sink: ak.e_2,
) {
    suspend fun load() {
        val contentId: String = intent.contentId
        val playlist: Playlist? =
            (deps.contentRepository as ContentRepositoryImpl).fetchPlaybackInfo(contentId)
        // A null playlist sends only PlaylistNotFound. On success, PlaylistLoaded goes out before
        // LoadedPlaylist.
        if (playlist != null) {
            sink.d(PlaylistLoaded(playlist))
            sink.f(LoadedPlaylist())
        } else {
            sink.d(PlaylistNotFound)
        }
    }
}
