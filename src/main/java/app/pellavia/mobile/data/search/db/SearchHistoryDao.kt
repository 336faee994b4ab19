package app.pellavia.mobile.data.search.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Writes and the one-shot read suspend; flowSearchHistory gives the history as a Flow. Both reads
 * give the newest entry first.
 */
@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM search_history_content ORDER BY createdAt DESC")
    fun flowSearchHistory(): Flow<List<SearchHistoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistoryItems(item: SearchHistoryEntity)

    @Delete
    suspend fun deleteHistoryItems(item: SearchHistoryEntity)

    @Query("SELECT * FROM search_history_content ORDER BY createdAt DESC")
    suspend fun getAllHistoryItems(): List<SearchHistoryEntity>

    @Query("DELETE FROM search_history_content")
    suspend fun deleteAllHistory()
}
