package dubbing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A dubbing of a playlist or episode, with its name; allowed tells whether subtitles may be shown
 * with it.
 */
@Serializable
data class Dubber(
    val id: Int,
    val name: String = "",
    @SerialName("allowSubtitles")
    val allowed: Boolean? = null,
)
