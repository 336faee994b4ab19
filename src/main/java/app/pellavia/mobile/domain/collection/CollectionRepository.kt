/*
 * Declares the collection data source: one flow of every collection summary, and a paged flow of
 * videos for a single collection.
 */
package app.pellavia.mobile.domain.collection

import androidx.paging.PagingData
import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.collection.model.CollectionDTO
import app.pellavia.mobile.domain.collection.model.CollectionRequest
import kotlinx.coroutines.flow.Flow

interface CollectionRepository {
    fun getCollection(): Flow<List<CollectionDTO>>
    fun getPagedContentByCollectionRequest(request: CollectionRequest): Flow<PagingData<VideoListItem>>
}
