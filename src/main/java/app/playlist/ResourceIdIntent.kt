/*
 * A command carrying an id; PlaylistStore routes it to SELECT_SEASON.
 */
package app.playlist

class ResourceIdIntent(val id: String) : PlaylistCommand
