package app.detail.state

import details.PlaylistStateBinding

/**
 * Plain class, so equality is by identity: two events wrapping one binding are unequal.
 */
class ShowComponent(val component: PlaylistStateBinding) : DetailEvent
