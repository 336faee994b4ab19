/*
 * Groups a pritator id, current position, serial flag and the stream items.
 */
package app.pellavia.mobile.domain.player.model

data class StreamsDTO(
    val pritatorId: String,
    val currentPosition: Int,
    val isSerial: Boolean,
    val streams: List<StreamItemDTO>
)
