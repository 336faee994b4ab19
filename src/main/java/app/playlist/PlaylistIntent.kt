/*
 * A command carrying a whole Playlist; PlaylistStore routes it to LOAD_DETAILS.
 */
package app.playlist

import app.catalog.model.Playlist

class PlaylistIntent(val playlist: Playlist) : PlaylistCommand
