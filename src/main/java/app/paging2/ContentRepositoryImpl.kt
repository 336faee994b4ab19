package app.paging2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.catalog.model.FilterRequest
import app.catalog.model.Playlist
import com.bumptech.glide.d_2
import contract.ContentGateway
import datasource.ContentRepository
import entity.ContentDetail
import errors.ConnectionError
import errors.HostNotFoundError
import errors.ServerError
import errors.TimeoutError
import errors.UnknownError
import store.FlowWrapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.AppLogger
import app.content.model.ContentDetailResponse
import app.content.model.ContentListResponse
import app.content.model.HomeContentResponse
import app.content.model.PlaylistResponse
import network.ApiError
import network.ApiException
import network.ApiSuccess
import network.IoErrorResult
import remote.fetchContentList

class ContentRepositoryImpl(
    private val contentDataSource: ContentRepository
) : ContentGateway {

    /**
     * Any result other than success gives null, and only an ApiException is logged.
     */
    override suspend fun fetchDetail(id: String): ContentDetail? =
        when (val response = contentDataSource.fetchById(id)) {
            is ApiSuccess -> {
                d_2.J0(response.value.data as ContentDetailResponse)
            }
            is ApiException -> {
                AppLogger.e(response.exception)
                null
            }
            else -> null
        }

    suspend fun fetchPlaybackInfo(id: String): Playlist? =
        when (val response = contentDataSource.contentService.getPlaylist(id)) {
            is ApiSuccess -> {
                d_2.L0(response.value.data as PlaylistResponse)
            }
            is ApiException -> {
                AppLogger.e(response.exception)
                null
            }
            else -> {
                null
            }
        }

    @Throws(
        ConnectionError::class,
        HostNotFoundError::class,
        TimeoutError::class,
        ServerError::class,
        UnknownError::class
    )
    /**
     * Transport failures, 5xx responses and ApiExceptions throw. An ApiError with a code outside
     * 500..599, or any other result, returns an empty list.
     */
    suspend fun fetchAllItems(): List<ContentDetail> {
        val list = mutableListOf<ContentDetail>()

        when (val response = contentDataSource.fetchFeed()) {
            is ApiSuccess -> {
                val items = (response.value.data as List<HomeContentResponse>)
                list.addAll(items.map { d_2.K0(it) })
            }

            is IoErrorResult -> {
                // Unknown host becomes HostNotFoundError, socket timeout or refused connection
                // becomes ConnectionError, and any other I/O exception becomes TimeoutError.
                when (response.exception) {
                    is UnknownHostException -> throw HostNotFoundError
                    is SocketTimeoutException,
                    is ConnectException -> throw ConnectionError
                    else -> throw TimeoutError
                }
            }

            is ApiError -> {
                AppLogger.e(null as Throwable?)
                // Only 5xx codes throw. A 404, for example, falls through and the empty list is
                // returned.
                val isServerError = (500..599).contains(response.code)
                if (isServerError)
                    throw ServerError
            }

            is ApiException -> {
                AppLogger.e(response.exception)
                throw UnknownError
            }

            else -> Unit
        }

        // A copy is returned, so callers never hold the mutable buffer.
        return list.toList()
    }

    /**
     * The factory builds a new source on every refresh, because Paging cannot reuse a PagingSource
     * once it has been invalidated.
     */
    fun searchPaged(request: FilterRequest) = FlowWrapper(
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            pagingSourceFactory = { ContentSearchPagingSource(this, request) }
        ).flow,
        3
    )

    fun getPagedContent(contentId: String) =
        FlowWrapper(
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = true),
                pagingSourceFactory = { ContentPagingSource2(contentDataSource, contentId) }
            ).flow,
            4
        )

    /**
     * Nothing is thrown here: failures are logged or ignored, and the caller gets an empty list.
     */
    suspend fun fetchPage(
        id: String,
        page: Int,
    ): List<ContentDetail> {
        val list = mutableListOf<ContentDetail>()

        when (val response = fetchContentList(contentDataSource, id, page)) {
            is ApiSuccess -> {
                val items = (response.value.data as ContentListResponse).list
                list.addAll(items.map { d_2.N0(it) })
            }

            is ApiException -> {
                AppLogger.e(response.exception)
            }

            else -> Unit
        }

        return list
    }
}
