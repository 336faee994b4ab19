/*
 * Holds one history entry as an immutable data class with fifteen properties, which give it
 * equality, hashing and copy. Five text fields are nullable.
 */
package history

data class HistoryItem(
    val id: String,
    val title: String,
    val isDeleted: Boolean,
    val poster: String,
    val duration: Long,
    val playlistId: String,
    val currentPosition: Long,
    val pritatorId: String,
    val season: String?,
    val episode: String?,
    val episodeNumber: String?,
    val seasonNumber: String?,
    val description: String?,
    val isAnime: Boolean,
    val pritatorName: String
)
