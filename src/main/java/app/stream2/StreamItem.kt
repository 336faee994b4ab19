/*
 * One stream entry with an optional episode and season.
 */
package app.stream2

data class StreamItem(
    val title: String,
    val episodeNumber: String?,
    val seasonNumber: String?,
    val episodeId: String?,
    val seasonId: String?,
)
