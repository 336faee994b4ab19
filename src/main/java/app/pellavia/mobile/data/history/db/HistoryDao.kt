/*
 * Reads and writes the history_content table. Single-row writes go through insertOrUpdate, which
 * picks update or insert by looking the id up first. The Flow queries emit again whenever the
 * table changes.
 */
package app.pellavia.mobile.data.history.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistoryItem(item: HistoryEntity)

    @Update
    suspend fun updateHistoryItem(item: HistoryEntity)

    @Query("SELECT * FROM history_content WHERE id = :id")
    suspend fun findHistoryItemById(id: String): HistoryEntity?

    @Query("SELECT * FROM history_content WHERE id = :id")
    suspend fun getHistoryItemById(id: String): List<HistoryEntity>

    @Query("SELECT * FROM history_content")
    suspend fun getAllHistory(): List<HistoryEntity>

    @Query("SELECT * FROM history_content LIMIT :limit")
    suspend fun getHistoryList(limit: Int): List<HistoryEntity>

    @Query("SELECT * FROM history_content LIMIT :limit")
    fun flowOnHistoryList(limit: Int): Flow<List<HistoryEntity>>

    @Query("SELECT * FROM history_content")
    fun flowOnHistoryList(): Flow<List<HistoryEntity>>

    /**
     * The lookup and the write run in one transaction. The Int id is turned to text for the
     * lookup: an entity with id 42 updates an existing row with id 42, and is inserted otherwise.
     */
    @Transaction
    suspend fun insertOrUpdate(entity: HistoryEntity) {
        findHistoryItemById(entity.id.toString())?.let {
            updateHistoryItem(entity)
        } ?: insertHistoryItem(entity)
    }

    @Query("DELETE FROM history_content")
    suspend fun deleteAll()

    @Query("DELETE FROM history_content WHERE id = :id")
    suspend fun deleteHistoryItem(id: String)

}
