/*
 * A PlaylistEffect with two constructors: one taking a Playlist, one empty.
 */
package app.playlist

import app.catalog.model.Playlist

class LoadedPlaylist : PlaylistEffect {
    constructor(playlist: Playlist)

    constructor()
}
