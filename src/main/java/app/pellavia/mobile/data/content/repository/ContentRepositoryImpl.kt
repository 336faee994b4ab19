/*
 * Turns ContentService results into the models a ContentRepository exposes. Each suspend method
 * calls one service endpoint, checks which kind of ApiResult came back and maps the payload's
 * inner data through the mapper extension functions. The paged methods instead give the service to
 * a ContentPagingSource inside a Pager and map each loaded item. Detail, playlist, similar, filter
 * and season lookups turn any non-success into null or an empty list. Home contents and
 * content-request lists throw ContentException values for transport failures and 5xx codes.
 */
package app.pellavia.mobile.data.content.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import app.pellavia.mobile.data.content.mapper.mapToContentDetailDTO
import app.pellavia.mobile.data.content.mapper.mapToHomeContent
import app.pellavia.mobile.data.content.mapper.mapToPlaylistDto
import app.pellavia.mobile.data.content.mapper.mapToSeason
import app.pellavia.mobile.data.content.mapper.mapToVideoListItem
import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.domain.content.model.FilterRequest

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import k6.ContentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import l6.ContentDetailDto

import m6.ContentRequest
import m6.ContentRequest2
import m6.OrderBy
import m6.PlaylistDto
import m6.SeasonDto
import m6.VideoListItem

import n6.ContentException

import rp.DebugLog

import vl.ApiResult

import w6.HomeContentDto

class ContentRepositoryImpl(
    private val contentService: ContentService
) : ContentRepository {

    /**
     * Any non-success result gives null, so a caller cannot tell a missing item from a failed
     * request. On success the inner data of the response is mapped to ContentDetailDto.
     */
    override suspend fun getContentDetailById(itemId: String): ContentDetailDto? {
        return when (val result = contentService.getContentDetailById(itemId)) {
            is ApiResult.Success -> {
                result.data.data.mapToContentDetailDTO()
            }

            else -> null
        }
    }

    /**
     * Uses the same rule as the detail lookup: success maps the inner data to a PlaylistDto, and
     * anything else gives null.
     */
    override suspend fun getContentPlaylist(itemId: String): PlaylistDto? {
        return when (val result = contentService.getContentPlaylistById(itemId)) {
            is ApiResult.Success -> {
                result.data.data.mapToPlaylistDto()
            }

            else -> null
        }
    }

    // Home content
    override suspend fun getHomeContents(): List<HomeContentDto> {
        val data = mutableListOf<HomeContentDto>()

        when (
            val result = contentService.getHomeContents()
        ) {
            is ApiResult.Success -> {
                data.addAll(
                    result.data.data.map { it.mapToHomeContent() }
                )
            }

            is ApiResult.HttpError -> {
                // Transport exceptions become ContentException objects. UnknownHostException
                // becomes UnknownHost, a timeout or refused connection becomes ConnectionFailed,
                // and any other exception becomes NetworkError.
                throw when (result.exception) {
                    is UnknownHostException -> ContentException.UnknownHost
                    is SocketTimeoutException,
                    is ConnectException -> ContentException.ConnectionFailed

                    else -> ContentException.NetworkError
                }
            }

            is ApiResult.Error -> {
                DebugLog.error(null)

                // Only codes 500 to 599 throw. A 404, for example, falls through without throwing,
                // and the method returns an empty list.
                if (result.code in 500..599) {
                    throw ContentException.ServerError
                }
            }

            is ApiResult.UnknownError -> {
                // The throwable is logged first; the exception thrown afterwards carries none of
                // its detail.
                DebugLog.error(result.throwable)

                throw ContentException.Unknown
            }
        }

        // A read-only copy is returned, so callers cannot change the working list.
        return data.toList()
    }

    override suspend fun getSimilarContent(
        contentId: String,
        limit: Int
    ): List<VideoListItem> {
        // Every non-success result leaves this list empty and nothing is thrown, so a failed call
        // looks the same as having no similar items.
        val data = mutableListOf<VideoListItem>()


        when (
            val result = contentService.getSimilarContent(
                contentId = contentId,
                limit = limit
            )
        ) {
            is ApiResult.Success -> {
                data.addAll(
                    result.data.data.list.map { it.mapToVideoListItem() }
                )
            }

            else -> null
        }

        return data
    }

    // Content request
    override suspend fun getVideoListItemsByContentRequest(request: ContentRequest): List<VideoListItem> {
        val data = mutableListOf<VideoListItem>()

        // The page size is fixed at 15 whatever the request holds, and no pritator filter is sent.
        when (
            val result = contentService.getContentByContentRequest(
                ids = listOf(request.contentId),
                pritatorIds = emptyList(),
                orderBy = request.orderBy,
                page = request.page,
                limit = 15
            )
        ) {
            is ApiResult.Success -> {
                data.addAll(
                    result.data.data.list.map { it.mapToVideoListItem() }
                )
            }

            is ApiResult.HttpError -> {
                throw when (result.exception) {
                    is UnknownHostException -> ContentException.UnknownHost
                    is SocketTimeoutException,
                    is ConnectException -> ContentException.ConnectionFailed

                    else -> ContentException.NetworkError
                }
            }

            is ApiResult.Error -> {
                // Uses the same 5xx rule as the home contents call but logs nothing. Any other
                // error code returns an empty list.
                if (result.code in 500..599) {
                    throw ContentException.ServerError
                }
            }

            is ApiResult.UnknownError -> {
                throw ContentException.Unknown
            }
        }

        return data
    }

    /**
     * This method is not an interface override. It forwards every filter field, and orderBy and
     * sort are turned into request values with toApiValue. Any non-success result gives an empty
     * list.
     */
    suspend fun getVideoListItemsByFilterRequest(request: ContentRequest2): List<VideoListItem> {
        val result = contentService.getContentByContentRequest(
            ids = request.ids,
            pritatorIds = request.pritatorIds,
            countries = request.countries,
            genres = request.genres,
            years = request.years,
            ratings = request.ratings,
            orderBy = request.orderBy.toApiValue(),
            sort = request.sort.toApiValue(),
            page = request.page,
            limit = request.limit,
        )

        return if (result is ApiResult.Success) {
            result.data.data.list.map { it.mapToVideoListItem() }
        } else {
            emptyList()
        }
    }

    /**
     * Both the page size and the initial load are 50, so the first load fetches one page of 50
     * rather than a larger first batch. With placeholders off, the list only grows as pages
     * arrive. The outer map converts each raw item to a VideoListItem after loading.
     */
    override fun getPagedContentByContentRequest(request: ContentRequest): Flow<PagingData<VideoListItem>> {
        // The factory builds a new ContentPagingSource with a freshly converted request on every
        // invalidation, since a paging source cannot be reused. A null pritatorId becomes an empty
        // pritator filter.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                initialLoadSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ContentPagingSource(
                    service = contentService,
                    request = ContentRequest2(
                        ids = listOf(request.contentId),
                        pritatorIds = if (request.pritatorId != null) listOf(request.pritatorId) else emptyList(),
                        orderBy = OrderBy.Factory.create(request.orderBy),
                        page = request.page
                    )
                )
            }
        ).flow.map { pagingData ->
            pagingData.map { it.mapToVideoListItem() }
        }
    }

    /**
     * The paging settings match the content-request pager. The FilterRequest is passed to each new
     * paging source unchanged, with no conversion step.
     */
    override fun getPagedContentByFilterRequest(request: FilterRequest): Flow<PagingData<VideoListItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                initialLoadSize = 50,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ContentPagingSource(
                    service = contentService,
                    request = request
                )
            }
        ).flow.map { pagingData ->
            pagingData.map { it.mapToVideoListItem() }
        }
    }

    override fun getPagedSimilarContentByContentId(
        contentId: String,
        limit: Int
    ): Flow<PagingData<VideoListItem>> = TODO("Not yet implemented")

    /**
     * The flow is cold: the service call runs again on every collection, and each collection emits
     * exactly one list. That list is empty when the call fails, and pritatorId is passed on even
     * when it is null.
     */
    fun fetchSeasons(
        contentId: String,
        pritatorId: String?
    ): Flow<List<SeasonDto>> = flow {
        var data: List<SeasonDto> = emptyList()

        when (
            val result = contentService.getContentSeasonsById(
                itemId = contentId,
                pritatorId = pritatorId
            )
        ) {
            is ApiResult.Success -> {
                data = result.data.data.map {
                    it.mapToSeason()
                }
            }

            else -> null
        }

        // A single emission follows the one request, so the flow completes right after it.
        emit(data)
    }
}
