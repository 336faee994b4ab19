package app.pellavia.mobile.engine.model

import kq.b_2

/**
 * The Kotlin name streamVariants is read from the "streams" key; subtitles default empty.
 */
data class StreamResult(
    @b_2("streams") val streamVariants: List<StreamVariant>?,
    @b_2("subtitles") val subtitles: List<SubtitleData>? = emptyList(),
    @b_2("error") val error: ScriptError? = null,
    @b_2("enginePayload") val enginePayload: String? = null,
)
