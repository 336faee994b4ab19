package app.ui.actions2

/** What a library screen hands to its parent when an entry is to be removed. */
internal interface PlaylistDataResponse
