package app.pellavia.mobile.data.collection.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import app.pellavia.mobile.data.collection.mapper.mapToCollection
import app.pellavia.mobile.data.collection.model.CollectionResponse
import app.pellavia.mobile.data.content.service.ContentService

import app.pellavia.mobile.domain.collection.CollectionRepository

import app.pellavia.mobile.domain.collection.model.CollectionRequest
import app.pellavia.mobile.domain.collection.model.CollectionDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import app.catalog.model.VideoListItem

class CollectionRepositoryImpl(
    private val contentService: ContentService
) : CollectionRepository {

    // Emits a single empty list; collections are not requested from the service here.
    override fun getCollection(): Flow<List<CollectionDTO>> {
        return flow<List<CollectionResponse>> { emit(emptyList()) }
            .map { collections ->
                collections.map { it.mapToCollection() }
            }
    }

    override fun getPagedContentByCollectionRequest(
        request: CollectionRequest
    ): Flow<PagingData<VideoListItem>> {
        // PagingInfo calls the factory again on each invalidation, so every source is new. The
        // requested load size is never passed to the service, which gets only the page number.
        // Placeholders are off, so no total count is needed.
        return Pager(
            config = PagingConfig(pageSize = 36, enablePlaceholders = false),
            pagingSourceFactory = { CollectionPagingSource(contentService, request) }
        ).flow
    }
}
