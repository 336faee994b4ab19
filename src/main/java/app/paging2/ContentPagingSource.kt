/*
 * Loads pages of filtered content for Paging by passing the fields of one FilterRequest, plus a
 * page number, to the repository's search. The first load has no key, so it starts from the
 * request's page. Each successful response yields neighbouring keys one apart. Each network
 * failure type becomes a LoadResult.Error, so Paging can show or retry it. getRefreshKey chooses
 * the page to reload after invalidation from the page nearest the user's anchor.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.catalog.model.FilterRequest
import app.content.ContentRepository
import app.content.model.ContentDataResponse
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

class ContentPagingSource(
    private val contentDataSource: ContentRepository,
    private val request: FilterRequest
)  : PagingSource<Int, ContentDataResponse>() {

    override fun getRefreshKey(state: PagingState<Int, ContentDataResponse>): Int? {
        return state.anchorPosition?.let { position ->
            val page = state.closestPageToPosition(position)
            // Recovers the anchor page's own number from a neighbour key. A prevKey of 3 gives 4,
            // and with no prevKey a nextKey of 5 gives 4. The result is null when no page is
            // loaded near the anchor.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ContentDataResponse> {
        // The key is null only on the initial load.
        val pageNumber = params.key ?: request.page

        val result = contentDataSource.search(
            request.contentTypes,
            request.genres,
            request.dubbers,
            request.countries,
            request.dates,
            request.ratings,
            request.orderBy.code,
            request.ratingBy.code,
            pageNumber,
            request.limit
        )

        return when(result) {
            is NetworkResponse.Success -> {
                val data = result.body.data

                // Only an empty list ends forward paging, so after the last real page one extra
                // request is made and comes back empty.
                val nextKey = if (data.list.isEmpty()) {
                    null
                } else {
                    pageNumber + 1
                }

                // Page 1 is the first page; a load of page 4 offers 3 backward.
                val preKey = if (pageNumber == 1) {
                    null
                } else {
                    pageNumber - 1
                }

                // Int.MIN_VALUE is Paging's COUNT_UNDEFINED, so the remaining count is reported
                // only on the last page, where nothing remains.
                val cache = if(!data.paging.hasNextPage) 0 else Int.MIN_VALUE

                PagingSource.LoadResult.Page(
                    data.list,
                    prevKey = preKey,
                    nextKey = nextKey,
                    itemsAfter = cache
                )
            }
            is NetworkResponse.NetworkError -> {
                PagingSource.LoadResult.Error(Exception())
            }
            is NetworkResponse.UnknownError -> {
                PagingSource.LoadResult.Error(result.error)
            }
            is NetworkResponse.ServerError -> {
                // Only a server error is logged; the other failures are passed on silently.
                val error = Exception("HTTP ${result.code}")
                Timber.e(error)
                PagingSource.LoadResult.Error(error)
            }
        }
    }
}
