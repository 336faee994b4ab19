/*
 * Implements the streams repository by combining a content service, a script engine and the app
 * cache directory. Subtitle and episode lookups map content-service responses straight into a
 * Result. Stream loading first asks the service for a manifest link, then runs that link through
 * the engine up to three times while the engine reports a bridge network problem. On success the
 * first hls master manifest is written to a cache file and returned as a FileProvider uri with
 * labelled subtitles. Most engine and cache failures come back as a successful Result holding a
 * stub url flagged as an error, not as a failed Result.
 */
package stream3

import android.net.Uri
import androidx.core.content.FileProvider
import app.context2.ContextHolder
import app.engine.error.EngineException
import app.engine.script.ScriptConfig
import app.engine.script.SuspendHandler
import app.stream2.StreamData
import app.stream2.StreamRequest
import app.stream2.Streams
import app.stream2.Subtitles
import com.haroldadmin.cnradapter.NetworkResponse
import repository.StreamsRepository
import app.network.EnvironmentConfig
import stream2.buildSubtitleResponse
import stream2.toTrackInfo
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

class StreamRepository(
    private val contentService: EnvironmentConfig,
    private val manifestsCache: ContextHolder,
    private val engine: SuspendHandler,
) : StreamsRepository {

    /**
     * A success response is turned into Streams by buildSubtitleResponse with the original
     * request. Any other response becomes a failure with a generic message.
     */
    override suspend fun fetchSubtitlesData(request: StreamRequest): Result<Streams> {
        return when (val response = contentService.getPlaylist(request.contentId)) {
            is NetworkResponse.Success -> {
                val playlistResponse = response.body.data
                Result.success(playlistResponse.buildSubtitleResponse(request))
            }

            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
                // Only an unknown error is logged; every other non-success gets the same generic
                // failure.
                Result.failure(Throwable("error happened!"))
            }

            else -> Result.failure(Throwable("error happened!"))
        }
    }

    override suspend fun fetchStreamData(request: StreamRequest): Result<StreamData> {
        val manifestLink: String = try {
            contentService.getStreamUrl(
                request.contentId,
                request.playlistId,
                request.seasonId,
                request.episodeId,
                request.pritatorId
            )
        } catch (th: Throwable) {
            // The raw throwable is always logged. It is then wrapped as an EngineException with
            // code 1, which is logged only when the call was not cancelled.
            Timber.e(th)
            val err = EngineException("${th.message}... For request: $request", 1)
            if (th !is CancellationException) Timber.e(err)
            // Cancellation is rethrown so the calling coroutine stops instead of receiving a
            // failed Result.
            if (th is CancellationException) throw th
            // runCatching around a throw yields Result.failure(err). A missing manifest link is
            // the only stream failure that reaches the caller as a failed Result.
            return runCatching { throw err }
        }

        // Retry only while the engine reports a bridge network problem.
        repeat(3) {
            val data = loadStream(manifestLink, request)
            // Anything other than a bridge network problem, including other engine errors, ends
            // the loop at once. For example, the codes "bridge_network_problem" then "" return on
            // the second attempt with the error stub.
            if (!data.isError || data.errorCode != "bridge_network_problem") {
                return runCatching { data }
            }
        }

        // Reached only after three bridge network problems in a row. The stub carries isError but
        // no errorCode.
        val stub = Uri.parse(
            "https://cdn.streams.example/video-not-found/manifest.m3u8",
        ).toString()
        return runCatching { StreamData(url = stub, isError = true) }
    }

    /**
     * Each response kind is mapped separately. Network and unknown errors pass the underlying
     * error through, while a server error gets a fixed message.
     */
    override suspend fun fetchEpisodesData(request: StreamRequest): Result<List<Subtitles>> {
        return when (val response = contentService.getEpisodes(
            request.contentId,
            request.playlistId,
            request.seasonId,
            request.episodeId,
            request.pritatorId
        )) {
            is NetworkResponse.Success -> Result.success(
                response.body.data.map { it.toTrackInfo() }
            )
            is NetworkResponse.ServerError -> Result.failure(Throwable("Server error"))
            is NetworkResponse.NetworkError -> Result.failure(response.error)
            is NetworkResponse.UnknownError -> {
                Timber.e(response.error)
                Result.failure(response.error)
            }
        }
    }

    private suspend fun loadStream(
        manifestLink: String,
        request: StreamRequest,
    ): StreamData {
        // If the engine call itself fails, the error is logged with code 2 and the stub is
        // returned.
        val enginePayload = engine.handle(
            manifestLink,
            ScriptConfig(enginePayload = request.enginePayload)
        ).getOrElse { th ->
            val err = EngineException("${th.message}... For request:$request", 2)
            Timber.e(err)

            val stub = Uri.parse(
                "https://cdn.streams.example/video-not-found/manifest.m3u8",
            ).toString()
            return StreamData(url = stub, isError = true)
        }

        when (val error = enginePayload.error) {
            null -> {}
            else -> {
                val errorE = EngineException("${error.code}... For request:$request", 2)
                Timber.e(errorE)

                val stub = Uri.parse(
                    "https://cdn.streams.example/video-not-found/manifest.m3u8",
                ).toString()
                // The engine's error code is kept in errorCode because fetchStreamData decides
                // whether to retry by reading it.
                return StreamData(url = stub, isError = true, errorCode = error.code.orEmpty())
            }
        }

        // This is null when there are no variants, no hls variant, or no master manifest. Each of
        // those cases falls through to the final stub.
        val manifest = enginePayload.streamVariants
            ?.firstOrNull { it.type == "hls" }
            ?.masterManifest
        if (manifest != null) {
            var outFile: File? = null
            try {
                // mkdirs leaves an existing directory in place. Its return value is not checked; a
                // failed create surfaces as an IOException on the write below.
                outFile = File(
                    manifestsCache.context.cacheDir,
                    MANIFESTS_CACHE_DIR
                ).apply { mkdirs() }
                // Every call writes the same file name, so each call overwrites the previously
                // cached manifest.
                val manifestPath = "$outFile/masterManifest.m3u8"
                FileOutputStream(manifestPath).use {
                    it.write(manifest.toByteArray())
                }
            } catch (e: IOException) {
                Timber.d(e, "saveManifestToCache error: $manifest")
                val stub = Uri.parse(
                    "https://cdn.streams.example/video-not-found/manifest.m3u8",
                ).toString()
                return StreamData(url = stub, isError = true)
            }
            val path = File(
                outFile,
                "masterManifest.m3u8"
            )
            // The authority is the package name plus ".provider". FileProvider throws
            // IllegalArgumentException if its configured paths do not cover this file, and that
            // exception is not caught here.
            val uri = FileProvider.getUriForFile(
                manifestsCache.context,
                "${manifestsCache.context.packageName}.provider",
                path
            )
            return StreamData(
                url = uri.toString(),
                enginePayload = enginePayload.enginePayload,
                subtitles = enginePayload.subtitles?.map { track ->
                    val label = when (track.lang) {
                        "en" -> "English"
                        "kz" -> "Қазақша"
                        "ru" -> "Русский"
                        "uk" -> "Українська"
                        "es" -> "Spanish"
                        "it" -> "Italian"
                        "hi" -> "Hindi"
                        "pt" -> "Portuguese"
                        "de" -> "German"
                        "ar" -> "Arabic"
                        "zh" -> "Chinese"
                        "ja" -> "Japanese"
                        "ko" -> "Korean"
                        "be" -> "Беларускі"
                        else -> track.lang
                    }
                    // An unmapped language code is used as its own label. For example, lang "ru"
                    // gives the name "[Dub] Русский " with a trailing space, and "fr" gives "[Dub]
                    // fr ".
                    Subtitles(
                        code = track.lang,
                        name = "[Dub] $label ",
                        link = track.url
                    )
                } ?: emptyList()
            )
        }

        // Reached when the engine reports no error but supplies no hls manifest. The whole payload
        // is logged with code 0.
        Timber.e(
            EngineException(
                "For request: $request. With result object: $enginePayload",
                0
            )
        )
        val stub = Uri.parse(
            "https://cdn.streams.example/video-not-found/manifest.m3u8",
        ).toString()
        return StreamData(url = stub, isError = true)
    }

    private companion object {
        /**
         * Subfolder of the app cache dir that holds the written master manifest.
         */
        const val MANIFESTS_CACHE_DIR = "manifests"
    }
}
