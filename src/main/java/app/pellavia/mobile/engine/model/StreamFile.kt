package app.pellavia.mobile.engine.model

import kq.b_2

/**
 * quality is a plain Int; no range or unit is checked here.
 */
data class StreamFile(
    @b_2("url") val url: String,
    @b_2("quality") val quality: Int,
)
