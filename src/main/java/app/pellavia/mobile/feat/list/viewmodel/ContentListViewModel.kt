/*
 * Keeps a single paged flow for either a content query or a collection. Asking again with an equal
 * request returns the same cached flow, so the screen does not start loading again. The two
 * request fields exclude each other: storing one clears the other, and currentContentResult
 * belongs to whichever one is set.
 */
package app.pellavia.mobile.feat.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.pellavia.mobile.domain.collection.CollectionRepository
import app.pellavia.mobile.domain.collection.model.CollectionRequest
import app.pellavia.mobile.domain.content.ContentRepository
import app.pellavia.mobile.domain.content.model.ContentRequest
import app.catalog.model.VideoListItem
import app.pellavia.mobile.shared.model.navigation.LoadMoreItem
import app.pellavia.mobile.shared.references.ContentType
import kotlinx.coroutines.flow.Flow

class ContentListViewModel(
    val contentRepository: ContentRepository,
    val collectionRepository: CollectionRepository
) : ViewModel() {

    private var currentContentResult: Flow<PagingData<VideoListItem>>? = null
    private var currentRequestValue: ContentRequest? = null
    private var currentCollectionRequest: CollectionRequest? = null

    fun loadMoreItems(data: LoadMoreItem): Flow<PagingData<VideoListItem>> {
        // A collection id takes precedence, and the item type, filter and genre are then ignored.
        return data.collectionId?.let {
            loadCollectionItem(CollectionRequest(id = it))
        } ?: kotlin.run {
            // With no item type given, the request defaults to the films type.
            val newRequest = ContentRequest(
                type = data.itemType ?: ContentType.FILMS.type,
                filter = data.filterState,
                genre = data.genre
            )

            // For example, loading the same genre twice returns the first flow. If a collection is
            // loaded in between, currentRequestValue was cleared, so the genre flow is built
            // again.
            return if (newRequest == currentRequestValue && currentContentResult != null) {
                currentContentResult!!
            } else {
                currentRequestValue = newRequest
                currentCollectionRequest = null
                // cachedIn keeps the loaded pages in viewModelScope, so later collectors share
                // them instead of starting a new load.
                val newRequestCall = contentRepository.getPagedContentByContentRequest(newRequest).cachedIn(viewModelScope)
                currentContentResult = newRequestCall
                return newRequestCall
            }
        }
    }

    fun loadCollectionItem(data: CollectionRequest): Flow<PagingData<VideoListItem>> {
        // A cached flow is reused only while the last request was this collection. After a content
        // query, currentCollectionRequest is null and the flow is rebuilt.
        return if (data == currentCollectionRequest && currentContentResult != null) {
            currentContentResult!!
        } else {
            currentCollectionRequest = data
            currentRequestValue = null
            val newRequestCall = collectionRepository.getPagedContentByCollectionRequest(data).cachedIn(viewModelScope)
            currentContentResult = newRequestCall
            return newRequestCall
        }
    }
}
