/*
 * Room row for one search-history entry keyed by its string id, holding display fields and
 * timestamps; the schema gives contentType a column default of "top".
 */
package app.pellavia.mobile.data.search.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history_content")
data class SearchHistoryEntity(
    @PrimaryKey val id: String,
    val country: String?,
    val genre: String?,
    val poster: String,
    val title: String,
    val year: String?,
    @ColumnInfo(defaultValue = "top") val contentType: String,
    val createdAt: Long,
    val updatedAt: Long,
)
