/*
 * Holds playback's place in a series and the streams on either side; by default it is at position
 * 0, marked last, with no neighbours.
 */
package app.pellavia.mobile.feat.player.model

import app.stream2.StreamItem as StreamItemDTO

data class PlayerState(
    val seriesPosition: Int = 0,
    val isLast: Boolean = true,
    val previousStream: StreamItemDTO? = null,
    val nextStream: StreamItemDTO? = null
)
