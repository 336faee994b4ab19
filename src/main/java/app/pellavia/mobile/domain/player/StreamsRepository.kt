/*
 * Declares suspending stream lookups that return either a stream list or a single URL, both
 * wrapped in Result.
 */
package app.pellavia.mobile.domain.player

import app.pellavia.mobile.domain.shared.Result
import app.stream2.StreamRequest
import app.stream2.Streams

interface StreamsRepository {
    suspend fun fetchStreams(request: StreamRequest): Result<Streams>
    suspend fun getStreamUrl(request: StreamRequest): Result<String>
}
