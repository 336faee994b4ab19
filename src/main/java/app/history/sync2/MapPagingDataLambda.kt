/*
 * Converts paged history entities into history items through the shared mapping reference, applied
 * as each page loads.
 */
package app.history.sync2

import androidx.paging.PagingData
import androidx.paging.map
import app.pellavia.mobile.data.history.db.HistoryEntity
import history.HistoryItem

/**
 * Lambda для map PagingData
 */
fun PagingData<HistoryEntity>.mapPagingData(): PagingData<HistoryItem> {
    return map(MapHistoryItemReference)
}
