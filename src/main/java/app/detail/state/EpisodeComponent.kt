package app.detail.state

import details.PlaylistOptionBinding

/**
 * Identity equality: repeated events with the same binding never count as duplicates.
 */
class EpisodeComponent(val component: PlaylistOptionBinding) : DetailEvent
