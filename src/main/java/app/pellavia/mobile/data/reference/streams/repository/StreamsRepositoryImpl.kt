/*
 * Supplies stream URLs, playlist-based stream info and subtitles by calling the content service
 * and turning its outcomes into Result values. The URL path fetches a manifest, passes it through
 * the stream engine and saves the engine output in the manifest cache to get a local URI. The
 * other two paths map ApiResult outcomes directly.
 */
package app.pellavia.mobile.data.reference.streams.repository

import androidx.core.net.toUri
import app.pellavia.mobile.data.cache.ManifestCache
import app.pellavia.mobile.data.content.model.PlaylistResponse
import app.pellavia.mobile.data.content.service.ContentService
import app.pellavia.mobile.data.reference.streams.mapper.mapToStreams
import app.pellavia.mobile.data.reference.streams.mapper.mapToSubtitles
import domain.StreamsRepository
import engine.StreamEngine
import kotlin.coroutines.cancellation.CancellationException
import logging.DebugLog
import model.StreamsInfo
import model.StreamsRequest
import model.Subtitle
import network.ApiResult
import playlist.PlaylistDto

internal class StreamsRepositoryImpl(
    private val contentService: ContentService,
    private val manifestsCache: ManifestCache,
    private val engine: StreamEngine,
) : StreamsRepository {

    override suspend fun getStreamUrl(request: StreamsRequest): Result<String> {
        val streamManifest = try {
            contentService.getVideoStreamsEngine(
                platform = request.contentId,
                id = request.mediaId,
                server = request.server,
                variant = request.variant,
                language = request.language,
            )
        } catch (t: Throwable) {
            // Rethrowing cancellation lets coroutine cancellation keep propagating instead of
            // becoming a failure Result.
            if (t is CancellationException) throw t
            // Only the message survives; the original exception type and stack trace are dropped.
            return Result.failure(Exception(t.message))
        }

        // A failed engine run falls back to the placeholder manifest instead of an error
        val uri = engine.prepare(streamManifest)
            .onFailure { DebugLog.error(it) }
            .fold(
                onSuccess = { temporalUrl -> manifestsCache.saveToCacheAndGetUri(temporalUrl) },
                onFailure = { streamPlaceholder() }
            )

        // This is a success even when the placeholder was used, so callers cannot tell the two
        // cases apart.
        return Result.success(uri.toString())
    }

    /**
     * Any ApiResult other than Success becomes the same generic failure, and its error details are
     * lost.
     */
    override suspend fun fetchStreams(request: StreamsRequest): Result<StreamsInfo> {
        return when (val response = contentService.getContentPlaylistById(request.contentId)) {
            is ApiResult.Success -> {
                prepareStreams(request, response.response.data)
            }

            else -> Result.failure(Exception("error happened!"))
        }
    }

    /**
     * Unlike fetchStreams, each ApiResult kind is handled; HttpError and UnknownError keep their
     * own exception.
     */
    override suspend fun loadSubtitles(request: StreamsRequest): Result<List<Subtitle>> {
        return when (val subtitles = contentService.getSubtitles(
            platform = request.contentId,
            id = request.mediaId,
            server = request.server,
            variant = request.variant,
            language = request.language,
        )) {
            is ApiResult.Success -> {
                // An empty subtitle list yields a success with an empty list.
                Result.success(subtitles.response.data.map { it.mapToSubtitles() })
            }

            is ApiResult.Error -> Result.failure(Exception("Server error"))
            is ApiResult.HttpError -> Result.failure(subtitles.exception)
            is ApiResult.UnknownError -> Result.failure(subtitles.exception)
        }
    }

    private fun prepareStreams(
        streamsRequest: StreamsRequest,
        playlistResponse: PlaylistResponse,
    ): Result<StreamsInfo> {
        return Result.success(
            playlistResponse.mapToStreams(streamsRequest)
        )
    }

    /**
     * This is not an interface override; it maps an already loaded playlist without any service
     * call.
     */
    suspend fun fetchStreams(playlist: PlaylistDto, request: StreamsRequest): StreamsInfo {
        return playlist.mapToStreams(request)
    }

    /**
     * The fixed manifest URL returned when engine preparation fails.
     */
    private fun streamPlaceholder() = "https://cdn.placeholder.example/video-not-found/manifest.m3u8".toUri()
}
