/*
 * Holds a resolved stream URL with its subtitles and error details.
 */
package app.stream2

data class StreamData(
    val url: String,
    val subtitles: List<Subtitles> = emptyList(),
    val isError: Boolean = false,
    val errorCode: String = "",
    val enginePayload: String? = null,
)
