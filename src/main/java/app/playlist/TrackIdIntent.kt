/*
 * A command carrying an id; PlaylistStore routes it to SELECT_EPISODE.
 */
package app.playlist

class TrackIdIntent(val id: String) : PlaylistCommand
