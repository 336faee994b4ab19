/*
 * Caches featured contents in featured_contents, exposes them as a Flow and replaces them
 * wholesale through updateFeaturedContents.
 */
package app.pellavia.mobile.data.featured.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface FeaturedDao {

    @Query("DELETE FROM featured_contents")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeaturedList(items: List<FeaturedEntity>)

    @Query("SELECT * FROM featured_contents")
    fun flowOnFeatured(): Flow<List<FeaturedEntity>>

    /**
     * Delete and insert share one transaction, so readers never see the emptied table; an empty
     * list leaves it empty.
     */
    @Transaction
    suspend fun updateFeaturedContents(items: List<FeaturedEntity>) {
        deleteAll()
        insertFeaturedList(items)
    }
}
