package app.pellavia.mobile.engine.extension

import kq.b_2

/**
 * Built from the JSON object a script passes to request.
 */
data class RequestData(
    @b_2("url") val url: String,
    @b_2("method") val method: String? = "get",
    @b_2("data") val data: String? = null,
    @b_2("headers") val headers: Map<String, String>,
    @b_2("timeout") val timeoutMs: Int?,
)
