package app.pellavia.mobile.engine.model

import kq.b_2

/**
 * All three fields are required non-null Strings with no defaults.
 */
data class SubtitleData(
    @b_2("type") val type: String,
    @b_2("lang") val lang: String,
    @b_2("url") val url: String
)
