/*
 * A command naming content; PlaylistStore loads its playlist by this id.
 */
package app.playlist

class ContentIntent(val contentId: String) : PlaylistCommand
