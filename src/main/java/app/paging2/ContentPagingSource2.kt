/*
 * Pages through the children of one content item for the paging library. Load turns a 1-based page
 * number into a getChildContent request and maps each NetworkResponse case to a Page or an Error.
 * Because keys are consecutive integers, getRefreshKey can recover the anchor page from either
 * neighbour's key.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.content.ContentRepository
import app.content.model.ContentDataResponse
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

class ContentPagingSource2(
    private val contentDataSource: ContentRepository,
    private val contentId: String
) : PagingSource<Int, ContentDataResponse>() {
    override fun getRefreshKey(state: PagingState<Int, ContentDataResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Adding one to prevKey or subtracting one from nextKey gives the anchor page's own
            // key: prevKey 3 gives page 4, and on page 1 (prevKey null, nextKey 2) the result is
            // 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentDataResponse> {
        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: 1
        val loadSize = params.loadSize

        return when (val response = contentDataSource.contentService.getChildContent(contentId, page, loadSize)) {
            is NetworkResponse.Success -> {
                val data = response.body.data

                return LoadResult.Page(
                    data = data.list,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.list.isEmpty()) null else page + 1,
                    itemsAfter = if (data.paging.hasNextPage) 10 else PagingSource.LoadResult.Page.COUNT_UNDEFINED
                )
            }

            is NetworkResponse.ServerError -> {
                // A server error carries no exception, so a bare Exception without the response code is
                // returned.
                LoadResult.Error(Exception())
            }

            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
                LoadResult.Error(response.error)
            }

            is NetworkResponse.NetworkError -> {
                LoadResult.Error(response.error)
            }
        }
    }
}
