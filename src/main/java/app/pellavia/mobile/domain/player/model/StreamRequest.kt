/*
 * Bundles the content, playlist and pritator ids with nullable season and episode ids.
 */
package app.pellavia.mobile.domain.player.model

data class StreamRequest(
    val contentId: String,
    val playlistId: String,
    val pritatorId: String,
    val seasonId: String?,
    val episodeId: String?
)
