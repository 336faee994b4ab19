/*
 * Holds one stream entry's title, plus optional episode and season numbers and ids.
 */
package app.pellavia.mobile.domain.player.model

data class StreamItemDTO(
    val title: String,
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    val episodeId: String? = null,
    val seasonId: String? = null
)
