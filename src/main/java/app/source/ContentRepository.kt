package app.source

import androidx.paging.PagingData
import app.catalog.model.FilterRequest
import app.catalog.model.Playlist
import app.catalog.model.VideoListItem
import app.title.ContentDetail
import kotlinx.coroutines.flow.Flow

/**
 * The catalogue as the screens read it: a title's detail and playlist, similar titles, and the
 * paged lists of a filter or of a title's similar contents.
 */
interface ContentRepository {
    suspend fun fetchDetail(id: String): ContentDetail?

    suspend fun fetchPlaybackInfo(id: String): Playlist?

    suspend fun fetchPage(contentId: String, size: Int): List<VideoListItem>

    fun searchPaged(request: FilterRequest): Flow<PagingData<VideoListItem>>

    fun getPagedContent(contentId: String): Flow<PagingData<VideoListItem>>
}
