/*
 * Season list child that exposes the playlist store state mapped to a SeasonsModel. It reports
 * clicks to DefaultPlaylistRoot through router index 2.
 */
package details

import app.binding.asValue
import app.catalog.model.Season
import app.pellavia.mobile.feature.details.component.PlaylistSeason
import app.playlist.PlaylistStore
import app.playlist.ResourceIdIntent
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map

class PlaylistStoreHolder(
    val playlistStore: PlaylistStore,
    val output: OutputRouter
) : PlaylistSeason {
    val state: Value<Any> =
        playlistStore.asValue().map(StateToChildMapper.seasonsMapper)

    override fun onSeasonClick(season: Season) {
        // The intent is sent before the output, so the store has the season id before the episodes
        // child is pushed.
        playlistStore.accept(ResourceIdIntent(season.id))
        output(PlaylistSeason.Output.OpenEpisodes)
    }

    override fun onBackClick() {
        output(PlaylistSeason.Output.Back)
    }
}
