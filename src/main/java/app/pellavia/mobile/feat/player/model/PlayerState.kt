package app.pellavia.mobile.feat.player.model

import app.pellavia.mobile.domain.player.model.StreamItemDTO

/**
 * Defaults mean one item: marked last, with no neighbouring episodes.
 */
data class PlayerState(
    val currentPosition: Int = 0,
    val isLast: Boolean = true,
    val prevEpisode: StreamItemDTO? = null,
    val nextEpisode: StreamItemDTO? = null
)
