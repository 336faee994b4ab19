/*
 * Room generates the implementation of these favorites-table queries; insertOrUpdate runs a lookup
 * and a write inside one transaction, and the flow queries re-emit whenever the table changes.
 */
package app.pellavia.mobile.data.favorite.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {

    /**
     * REPLACE deletes a row with a conflicting key and inserts the new one, so every column is
     * overwritten, including created_at.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteItem(favoriteItem: FavoriteEntity)

    /**
     * Uses the same REPLACE strategy as insertFavoriteItem, so it overwrites every column,
     * created_at included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFavoriteItem(item: FavoriteEntity)

    @Query("SELECT * FROM favorites WHERE id = :id")
    suspend fun findFavoriteItemById(id: String): FavoriteEntity?

    @Query("SELECT * FROM favorites WHERE id in (:ids)")
    fun flowOnFavoriteByIds(ids: List<String>): Flow<List<FavoriteEntity>>?

    @Query("SELECT * FROM favorites")
    suspend fun getAllFavorite(): List<FavoriteEntity>?

    @Query("SELECT * FROM favorites ORDER BY created_at DESC")
    fun flowOnAllFavorite(): Flow<List<FavoriteEntity>>

    @Query("DELETE FROM favorites WHERE id = :id")
    suspend fun deleteFavoriteItemById(id: String)

    @Query("DELETE FROM favorites")
    suspend fun deleteAll()

    /**
     * A row already stored under the id goes to updateFavoriteItem and a new id goes to
     * insertFavoriteItem, but both use REPLACE, so the row ends up the same either way.
     */
    @Transaction
    suspend fun insertOrUpdate(entity: FavoriteEntity) {
        val oldEntity = findFavoriteItemById(entity.id)
        if (oldEntity != null) {
            updateFavoriteItem(entity)
        } else {
            insertFavoriteItem(entity)
        }
    }

}
