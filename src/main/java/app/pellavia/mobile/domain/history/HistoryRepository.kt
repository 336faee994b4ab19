/*
 * Contract for history storage: getHistory streams the full list as a Flow, while lookup, update,
 * delete and clear are suspend calls.
 */
package app.pellavia.mobile.domain.history

import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {

    fun getHistory(): Flow<List<HistoryItemDTO>>

    suspend fun getHistoryItemById(id: String): HistoryItemDTO?

    suspend fun updateHistoryItem(item: HistoryItemDTO)

    suspend fun deleteHistoryItemById(id: String)

    suspend fun clearAll()
}
