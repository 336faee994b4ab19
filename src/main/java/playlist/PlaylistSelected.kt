/*
 * Carries the identifiers of a selection; every field may be null.
 */
package playlist

public data class PlaylistSelected(
    val playlistId: String?,
    val pritatorId: String?,
    val episodeId: String?,
    val seasonId: String?,
)
