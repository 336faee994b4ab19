package app.detail.state

import details.PlaylistStoreHolder

/**
 * Plain class; equal only to itself, whatever holder it carries.
 */
class TrailerComponent(val component: PlaylistStoreHolder) : DetailEvent
