package app.pellavia.mobile.data.history.db

import androidx.room.Entity

/**
 * One row per id, playlist, pritator, season and episode together, so each episode and dub keeps its
 * own position.
 */
@Entity(
    tableName = "history_item",
    primaryKeys = ["id", "playlistId", "pritator", "season", "episode"]
)
data class HistoryEntity(
    val id: Int,
    val title: String,
    val poster: String,
    val duration: Long,
    val serverId: String?,
    val isDeleted: Boolean,
    val isAnime: Boolean,
    val currentPosition: Long,
    val isSerial: Boolean,
    val playlistId: String,
    val pritator: String,
    val season: String?,
    val episode: String?,
    val pritatorName: String,
    val seasonNumber: String?,
    val episodeNumber: String?,
    val createdAt: Long,
    val updatedAt: Long,
)
