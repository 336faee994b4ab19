/*
 * Loads a collection's titles for Paging one page at a time, asking the content service for the
 * page whose number is the key and mapping each item to a VideoListItem. Keys are plain page
 * numbers, so neighbouring pages are one less and one more. Failed responses are returned as
 * LoadResult.Error.
 */
package app.pellavia.mobile.data.collection.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.pellavia.mobile.data.collection.mapper.mapToVideoListItem
import app.pellavia.mobile.data.content.service.ContentService

import app.pellavia.mobile.domain.collection.model.CollectionRequest

import app.catalog.model.VideoListItem

import com.haroldadmin.cnradapter.NetworkResponse

class CollectionPagingSource(
    private val service: ContentService,
    private val request: CollectionRequest
) : PagingSource<Int, VideoListItem>() {

    /**
     * The refresh key is the number of the page nearest the anchor, since load uses any key as a
     * page number.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: a nearest page with prevKey 2 is page 3; for page 1, prevKey is null, so
            // nextKey 2 minus 1 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoListItem> {
        // A null key means the initial load, which starts at request.page.
        val page = params.key ?: request.page

        val collectionOfPage = service.getContentByCollectionRequest(request.id, page)
        return when (collectionOfPage) {
            is NetworkResponse.Success -> {
                val collectionList = collectionOfPage.body.data.content
                val items = collectionList.map { it.mapToVideoListItem() }
                // An empty page ends appending; prevKey stops only at page 1, so a load started at
                // page 5 can still prepend pages 4 down to 1.
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (collectionList.isEmpty()) null else page + 1,
                )
            }
            is NetworkResponse.ServerError -> {
                LoadResult.Error(Exception())
            }
            is NetworkResponse.NetworkError -> {
                LoadResult.Error(collectionOfPage.error)
            }
            is NetworkResponse.UnknownError -> {
                LoadResult.Error(collectionOfPage.error)
            }
        }
    }
}
