/*
 * Builds each playlist child around the parent's shared PlaylistStore and an OutputRouter whose
 * index picks the parent handler. Index 2 reaches onPlaylistSeasonOutput, 3 reaches
 * onPlaylistPritatorOutput and 4 reaches onPlaylistEpisodeOutput.
 */
package details

import app.detail.state.EpisodeComponent
import app.pellavia.mobile.feature.details.component.PlaylistRoot
import app.detail.state.ShowComponent
import app.detail.state.TrailerComponent
import com.arkivanov.decompose.ComponentContext

class PlaylistChildFactory(
    private val receiver: DefaultPlaylistRoot
) : Function2<DefaultPlaylistRoot.Config, ComponentContext, PlaylistRoot.Child> {
    override fun invoke(p0: DefaultPlaylistRoot.Config, p1: ComponentContext): PlaylistRoot.Child {
        return when (p0) {
            // Serialized as Seasons; PlaylistStoreHolder implements PlaylistSeason.
            DefaultPlaylistRoot.Config.ContentCardCatalogKey -> TrailerComponent(
                PlaylistStoreHolder(
                    playlistStore = receiver.playlistStore,
                    output = OutputRouter(receiver, 2),
                ),
            )
            // Pushed by OpenDubbers, and used as the start when there are no seasons.
            DefaultPlaylistRoot.Config.DubbersSerializer -> ShowComponent(
                PlaylistStateBinding(
                    playlistsStore = receiver.playlistStore,
                    output = OutputRouter(receiver, 3),
                ),
            )
            // Pushed by the season child's OpenEpisodes.
            DefaultPlaylistRoot.Config.CategoriesLoaded -> EpisodeComponent(
                PlaylistOptionBinding(
                    playlistsStore = receiver.playlistStore,
                    output = OutputRouter(receiver, 4),
                ),
            )
        }
    }
}
