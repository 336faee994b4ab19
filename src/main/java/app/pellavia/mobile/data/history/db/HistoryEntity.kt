package app.pellavia.mobile.data.history.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per content id; playlist, pritator, season and episode hold where watching stopped.
 */
@Entity(tableName = "history_content")
data class HistoryEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val poster: String,
    val duration: Long,
    val serverId: String?,
    @ColumnInfo(name = "is_deleted", defaultValue = "0") val isDeleted: Boolean,
    @ColumnInfo(name = "is_anime", defaultValue = "0") val isAnime: Boolean,
    val currentPosition: Long,
    val isSerial: Boolean,
    val playlistId: String,
    val pritator: String,
    val season: String?,
    val episode: String?,
    @ColumnInfo(name = "pritator_name", defaultValue = "") val pritatorName: String,
    val seasonNumber: String?,
    val episodeNumber: String?,
    val createdAt: Long,
    val updatedAt: Long,
)
