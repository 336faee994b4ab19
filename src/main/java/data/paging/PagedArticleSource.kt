/*
 * Loads favorites page by page for Android Paging, using 1-based page numbers as keys. Each load
 * asks FavoritesService for one page on the IO dispatcher and maps its items into FavoriteItem
 * values. The server's hasNextPage flag decides whether a next key exists.
 */
package data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.engine.favorites.FavoriteItem
import favorites.FavoritesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import com.haroldadmin.cnradapter.NetworkResponse

class PagedArticleSource(private val api: FavoritesService) : PagingSource<Int, FavoriteItem>() {
    private val ioDispatcher = Dispatchers.IO

    /**
     * Turns the neighbour keys of the page closest to the anchor back into that page's own key:
     * prevKey 2 gives 3, and on page 1, where prevKey is null, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FavoriteItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            val anchorPage = state.closestPageToPosition(anchor)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteItem> {
        val page   = params.key ?: 1
        // Server errors become a generic RuntimeException, while network and unknown failures pass
        // their own error on.
        return when (val response = withContext(ioDispatcher) { api.getFavorites(page, params.loadSize) }) {
            is NetworkResponse.Success -> {
                val data       = response.body
                val pagination = data.data.pagination
                val responseData = data.data.result.map { item ->
                    val content = item.content
                    // Missing titles and posters fall back along a chain that ends in fixed text
                    // or an empty string. addedAt becomes epoch milliseconds with whole-second
                    // precision, and an unparsable value throws out of load.
                    FavoriteItem(
                        id = content.id.toString(),
                        title = content.title.translated ?: content.title.original ?: "Название потеряли по дороге :)",
                        poster = content.poster.medium ?: content.poster.original ?: "",
                        country = content.countries.firstOrNull()?.name ?: "",
                        updatedAt = ZonedDateTime.parse(item.addedAt)
                            .withZoneSameInstant(
                                ZoneId.systemDefault().rules.getOffset(Instant.now())
                            )
                            .toEpochSecond() * 1000
                    )
                }

                // Page 1 gets no previous key, and a next key exists only while the server reports
                // another page.
                LoadResult.Page(
                    data = responseData,
                    prevKey = if (page != 1) page - 1 else null,
                    nextKey = if (pagination.hasNextPage) page + 1 else null
                )
            }
            is NetworkResponse.ServerError -> LoadResult.Error(RuntimeException("Server error"))
            is NetworkResponse.NetworkError -> LoadResult.Error(response.error)
            is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
        }
    }
}
