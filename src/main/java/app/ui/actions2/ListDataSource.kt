package app.ui.actions2

import androidx.paging.PagingData
import history.HistoryItem
import kotlinx.coroutines.flow.Flow

/**
 * The full watch history, page by page.
 */
interface ListDataSource {
    val pagingData: Flow<PagingData<HistoryItem>>

    fun onBackClicked()

    fun onItemClick(item: HistoryItem)
}
