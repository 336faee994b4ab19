/*
 * Loads watch history from the remote API page by page for the Paging library, using 1-based
 * integer page numbers as keys. load fetches one page on the IO dispatcher and maps each entry's
 * content, playlist, pritator and optional season and episode into a HistoryItem. It then emits
 * the neighboring page keys. After invalidation, getRefreshKey recovers the page around the
 * current scroll anchor so reloading resumes there.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.watchhistory.WatchHistoryApi
import history.HistoryItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.haroldadmin.cnradapter.NetworkResponse

class RemotePagingSource(
    private val api: WatchHistoryApi
) : PagingSource<Int, HistoryItem>() {

    /**
     * The network call is moved here so load never blocks the dispatcher it was called on.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun getRefreshKey(state: PagingState<Int, HistoryItem>): Int? {
        val closestPageToPosition = state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
        }
        // Rebuilds the anchor page's own key from a neighbor: prevKey 2 gives 3. On the first page
        // prevKey is null, so nextKey 2 gives 1. A null result makes load start again from page 1.
        return closestPageToPosition?.prevKey?.plus(1)
            ?: closestPageToPosition?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItem> {
        // A null key, from the initial load or a null refresh key, means page 1.
        val k = params.key ?: 1
        val size = params.loadSize

        val response = withContext(ioDispatcher) {
            api.getWatchHistoryPage(
                page = k,
                limit = size
            )
        }

        return when (response) {
            is NetworkResponse.Success -> {
                val data = response.body
                val pageObj = data.data
                val hasNext = pageObj.pagination.hasNextPage

                // Titles fall back from translated to original to a fixed string, and posters from
                // medium to original to empty. The description is filled only when a season
                // exists; season 2, episode 5 gives "2 сезон, 5 серия".
                val content = pageObj.result.map { item ->
                    item.content.let { c ->
                        HistoryItem(
                            id = c.id.toString(),
                            title = c.title.translated ?: c.title.original ?: "Название потеряли по дороге :)",
                            isDeleted = false,
                            poster = c.poster.medium ?: c.poster.original ?: "",
                            duration = item.duration,
                            currentPosition = item.stoppedAt,
                            playlistId = item.playlist.id.toString(),
                            pritatorId = item.pritator.id.toString(),
                            season = item.season?.id?.toString(),
                            episode = item.episode?.id?.toString(),
                            episodeNumber = item.episode?.number,
                            seasonNumber = item.season?.number,
                            description = item.season?.let {
                                "${it.number} сезон, ${item.episode?.number} серия"
                            } ?: "",
                            isAnime = c.isAnime,
                            pritatorName = item.pritator.name
                        )
                    }
                }

                // Page 1 gets no prevKey, so backward loading stops there. nextKey follows the
                // server's hasNextPage flag.
                LoadResult.Page(
                    data = content,
                    prevKey = if (k == 1) null else k - 1,
                    nextKey = if (hasNext) k + 1 else null
                )
            }

            is NetworkResponse.ServerError -> {
                // The error body is not read; only a generic exception reaches the UI.
                LoadResult.Error(
                    throwable = RuntimeException("Server error")
                )
            }

            is NetworkResponse.NetworkError -> {
                LoadResult.Error(response.error)
            }

            is NetworkResponse.UnknownError -> {
                LoadResult.Error(response.error)
            }
        }
    }
}
