package app.pellavia.mobile.data.favorite.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One favorite per content id. serverId is the id of the same favorite on the account, null until
 * it is pushed; a removed favorite stays as a row with is_deleted set until the server knows.
 */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val id: String,
    val serverId: String? = null,
    val title: String,
    val poster: String,
    val country: String,
    @ColumnInfo(name = "is_deleted", defaultValue = "0") val isDeleted: Boolean = false,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
)
