package app.pellavia.mobile.domain.player

import app.stream2.StreamRequest
import app.pellavia.mobile.domain.player.model.StreamsDTO
import app.pellavia.mobile.domain.shared.Result

interface StreamsRepository {
    suspend fun fetchStreams(request: StreamRequest): Result<StreamsDTO>
    /**
     * Takes the same request as fetchStreams but yields one URL string instead of the stream list.
     */
    suspend fun getStreamUrl(request: StreamRequest): Result<String>
}
