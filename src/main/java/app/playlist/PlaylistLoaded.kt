/*
 * Message sent with a load intent's playlist, before its label.
 */
package app.playlist

import app.catalog.model.Playlist

class PlaylistLoaded(
    val playlist: Playlist
) : DetailsAction
