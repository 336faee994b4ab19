package app.ui.actions2

import androidx.paging.PagingData
import app.engine.favorites.FavoriteItem
import kotlinx.coroutines.flow.Flow

/**
 * The full list of favorites, page by page.
 */
interface ListStateSource {
    val pagingData: Flow<PagingData<FavoriteItem>>

    fun onBackClicked()

    fun onItemClick(item: FavoriteItem)
}
