/*
 * Wraps a PlaylistOptionBinding so that PlaylistRoot can host it as a child.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.PlaylistRoot

import details.PlaylistOptionBinding

class EpisodeComponent(val component: PlaylistOptionBinding) : PlaylistRoot.Child()
