package details

import source.ParameterSource
import app.playlist.PlaylistStore
import util.AppUtils
import widget.DbUtil

internal class PlaylistStoreHolder(
    val playlistStore: PlaylistStore,
    val output: OutputRouter
) {
    /**
     * Exposes the store state mapped to a SeasonsModel by seasonsMapper.
     */
    val state: ParameterSource<Any> =
        AppUtils.map(DbUtil.asValue(playlistStore), StateToChildMapper.seasonsMapper)
}
