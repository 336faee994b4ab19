/*
 * Adapts the data-source ContentRepository to the app.source.ContentRepository contract. Each
 * single-shot fetch makes one request and turns its NetworkResponse into a domain object, null, a
 * list or a thrown error. The paged methods instead return Pager flows. Each Pager's factory
 * builds a new paging source whenever the library needs one, and each source calls the same data
 * source once per page.
 */
package app.paging2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import app.catalog.model.FilterRequest
import app.catalog.model.Playlist
import app.catalog.model.VideoListItem
import app.content.ContentRepository
import app.title.ContentDetail
import com.haroldadmin.cnradapter.NetworkResponse
import domain.home.HomeContent
import errors.ConnectionError
import errors.HostNotFoundError
import errors.ServerError
import errors.TimeoutError
import errors.UnknownError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ContentRepositoryImpl(
    private val contentDataSource: ContentRepository
) : app.source.ContentRepository {

    /**
     * Any result other than success gives null, and only an unknown failure is logged.
     */
    override suspend fun fetchDetail(id: String): ContentDetail? =
        when (val response = contentDataSource.fetchById(id)) {
            is NetworkResponse.Success -> {
                response.body.data.toContentDetail()
            }
            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
                null
            }
            else -> null
        }

    /**
     * Follows the same mapping as fetchDetail: a playlist on success, null on every failure, and a
     * log entry only for an unknown error.
     */
    override suspend fun fetchPlaybackInfo(id: String): Playlist? =
        when (val response = contentDataSource.contentService.getPlaylist(id)) {
            is NetworkResponse.Success -> {
                response.body.data.toPlaylist()
            }
            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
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
     * Transport failures, 5xx responses and other failures throw. A server error with a code
     * outside 500..599 returns an empty list.
     */
    suspend fun fetchAllItems(): List<HomeContent> {
        val list = mutableListOf<HomeContent>()

        when (val response = contentDataSource.fetchFeed()) {
            is NetworkResponse.Success -> {
                val items = response.body.data
                list.addAll(items.map { it.toHomeContent() })
            }

            is NetworkResponse.NetworkError -> {
                // Host lookup failure throws HostNotFoundError, and socket timeout or refused
                // connection throws ConnectionError. Any other network exception throws
                // TimeoutError.
                when (response.error) {
                    is UnknownHostException -> throw HostNotFoundError
                    is SocketTimeoutException,
                    is ConnectException -> throw ConnectionError
                    else -> throw TimeoutError
                }
            }

            is NetworkResponse.ServerError -> {
                Timber.e("Server error %d", response.code)
                // For example, code 503 throws, while code 404 is only logged and the method
                // returns an empty list.
                val isServerError = (500..599).contains(response.code)
                if (isServerError)
                    throw ServerError
            }

            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
                throw UnknownError
            }
        }

        // Returns a read-only copy of the collected items.
        return list.toList()
    }

    /**
     * Uses pages of 20 with placeholders enabled, paging by filter request.
     */
    override fun searchPaged(request: FilterRequest) =
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            pagingSourceFactory = { ContentPagingSource(contentDataSource, request) }
        ).flow.map { it.map(ItemTransformLambda()) }

    /**
     * Setting initialLoadSize to 20 makes the first request the same size as later pages instead
     * of the library default of three pages.
     */
    override fun getPagedContent(contentId: String) =
            Pager(
                config = PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = true),
                pagingSourceFactory = { ContentPagingSource2(contentDataSource, contentId) }
            ).flow.map { it.map(ItemHandlerLambda()) }

    override suspend fun fetchPage(
        contentId: String,
        size: Int,
    ): List<VideoListItem> {
        val list = mutableListOf<VideoListItem>()

        // Passes no page number, so only the first batch of up to size items is requested. Every
        // failure yields an empty list, and only an unknown error is logged.
        when (val response = contentDataSource.contentService.getChildContent(contentId, null, size)) {
            is NetworkResponse.Success -> {
                val items = response.body.data.list
                list.addAll(items.map { it.toVideoListItem() })
            }

            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
            }

            else -> Unit
        }

        // Returns the mutable list itself, typed as a read-only List.
        return list
    }
}
