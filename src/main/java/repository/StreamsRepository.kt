package repository

import app.stream2.StreamData
import app.stream2.StreamRequest
import app.stream2.Streams
import app.stream2.Subtitles

/**
 * The player's streams: the playlist around the chosen episode, the stream link worked out by the
 * script, and the subtitles.
 */
interface StreamsRepository {
    suspend fun fetchSubtitlesData(request: StreamRequest): Result<Streams>

    suspend fun fetchStreamData(request: StreamRequest): Result<StreamData>

    suspend fun fetchEpisodesData(request: StreamRequest): Result<List<Subtitles>>
}
