package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import datasource.ContentRepository
import logging.AppLogger
import app.content.model.ContentDataResponse
import app.content.model.ContentListResponse
import network.ApiError
import network.ApiException
import network.ApiSuccess
import network.IoErrorResult

class ContentPagingSource2(
    private val contentDataSource: ContentRepository,
    private val contentId: String
) : PagingSource<Int, ContentDataResponse>() {
    override fun getRefreshKey(state: PagingState<Int, ContentDataResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.id?.toInt()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentDataResponse> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        val loadSize = params.loadSize

        return when (val response = contentDataSource.contentService.getChildContent(contentId, page, loadSize)) {
            is ApiSuccess -> {
                val data = response.value.data as ContentListResponse

                // For page 3, prevKey is 2 and nextKey is 4. Page 1 stops backward loading, and an
                // empty page ends forward loading whatever hasMore says.
                return LoadResult.Page(
                    data = data.list,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.list.isEmpty()) null else page + 1,
                    itemsAfter = if (data.paging.hasMore) 10 else PagingSource.LoadResult.Page.COUNT_UNDEFINED
                )
            }

            is ApiError -> {
                // ApiError carries no exception, so a bare Exception without the response code is
                // returned.
                LoadResult.Error(Exception())
            }

            is ApiException -> {
                AppLogger.e(response.exception)
                LoadResult.Error(response.exception)
            }

            is IoErrorResult -> {
                LoadResult.Error(response.exception)
            }
        }
    }
}
