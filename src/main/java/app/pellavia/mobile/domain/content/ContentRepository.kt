/*
 * Declares the content data source, which mixes one-shot suspend lookups with paged flows.
 */
package app.pellavia.mobile.domain.content

import androidx.paging.PagingData
import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.detail.ContentDetailDTO
import app.pellavia.mobile.domain.content.model.ContentRequest
import app.pellavia.mobile.domain.content.model.FilterRequest
import app.pellavia.mobile.domain.content.model.PlaylistDTO
import kotlinx.coroutines.flow.Flow

interface ContentRepository {
    /**
     * Both lookups return nullable results, so callers must handle a missing detail or playlist.
     */
    suspend fun getContentDetailById(itemId: String): ContentDetailDTO?
    suspend fun getContentPlaylist(itemId: String): PlaylistDTO?

    suspend fun getSimilarContent(contentId: String, limit: Int): List<VideoListItem>

    fun getPagedContentByContentRequest(request: ContentRequest): Flow<PagingData<VideoListItem>>
    fun getPagedContentByFilterRequest(request: FilterRequest): Flow<PagingData<VideoListItem>>
    /**
     * Takes the same request as the paged version but delivers one list from a single suspend
     * call.
     */
    suspend fun getVideoListItemsByContentRequest(request: ContentRequest): List<VideoListItem>
}
