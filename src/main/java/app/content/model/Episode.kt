package app.content.model

import dubbing.Dubber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One episode of a season; subtitles lists the dubbings the episode is available in.
 */
@Serializable
data class Episode(
    @SerialName("dubbers")
    val subtitles: List<Dubber>,
    @SerialName("id")
    val episodeId: Int,
    @SerialName("number")
    val episodeNumber: String,
    val title: String? = null,
)
