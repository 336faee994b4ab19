/*
 * Loads pages of content by sending every filter in the request to
 * ContentService.getContentByContentRequest. Each NetworkResponse case becomes either a
 * LoadResult.Page or a LoadResult.Error. getRefreshKey picks the page to reload from the user's
 * scroll position.
 */
package app.pellavia.mobile.data.content.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import app.content.model.ContentDataResponse
import app.pellavia.mobile.data.content.service.ContentService

import app.pellavia.mobile.domain.content.model.FilterRequest

import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Pages the content list for one fixed FilterRequest. Keys are page numbers, and request.page is
 * used only when PagingInfo passes no key, as on the first load.
 */
class ContentPagingSource(
    private val service: ContentService,
    private val request: FilterRequest
) : PagingSource<Int, ContentDataResponse>() {

    /**
     * The page asked for is params.key, or request.page when there is no key. The limit is
     * params.loadSize, so the first load and later loads may ask for different page sizes.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentDataResponse> {
        return when (val result =
            service.getContentByContentRequest(
                type = request.contentTypes,
                genre = request.genres,
                dubbers = request.dubbers,
                countries = request.countries,
                dates = request.dates,
                ratings = request.ratings,
                orderBy = request.orderBy.code,
                ratingBy = request.ratingBy.code,
                page = (params.key ?: request.page),
                limit = params.loadSize
            )
        ) {
            is NetworkResponse.Success -> {
                LoadResult.Page(
                    data = result.body.data.list,
                    prevKey = (params.key ?: request.page).let { if (it == 1) null else it - 1 },
                    nextKey = (params.key ?: request.page).let {
                        // The end of the list is reached only after the server returns an empty
                        // page, so the last real page is always followed by one more request.
                        if (result.body.data.list.isEmpty()) null else it + 1
                    }
                )
            }

            is NetworkResponse.ServerError -> {
                LoadResult.Error(Exception())
            }

            is NetworkResponse.NetworkError -> {
                // NetworkError and UnknownError pass their underlying throwable on to the Paging
                // retry and error state.
                LoadResult.Error(result.error)
            }

            is NetworkResponse.UnknownError -> {
                LoadResult.Error(result.error)
            }
        }
    }

    /**
     * For the page closest to the anchor, prevKey + 1 and nextKey - 1 both give that page's own
     * number; for example, prevKey 4 gives 5. With no anchor it returns null, and load then falls
     * back to request.page.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentDataResponse>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
