/*
 * Pairs an optional master manifest string with the list of stream items.
 */
package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.reference.streams.model.StreamsItemResponse

data class StreamsResponse(
    val masterManifest: String?,
    val streams: List<StreamsItemResponse>,
)
