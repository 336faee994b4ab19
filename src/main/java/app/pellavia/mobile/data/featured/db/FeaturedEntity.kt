package app.pellavia.mobile.data.featured.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached slide of the featured carousel; delayTime is how long it stays, in milliseconds.
 */
@Entity(tableName = "featured_contents")
data class FeaturedEntity(
    @PrimaryKey val id: Long,
    val contentId: Long,
    val title: String,
    val poster: String,
    @ColumnInfo(name = "poster_original") val posterOriginal: String,
    val genre: String,
    val country: String?,
    val year: String?,
    val delayTime: Long,
)
