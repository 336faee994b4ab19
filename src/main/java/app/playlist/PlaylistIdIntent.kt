/*
 * A command carrying an id; PlaylistStore routes it to SELECT_PRITATOR.
 */
package app.playlist

class PlaylistIdIntent(val id: String) : PlaylistCommand
