/*
 * Wraps a PlaylistStateBinding so that PlaylistRoot can host it as a child.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.PlaylistRoot

import details.PlaylistStateBinding

class ShowComponent(val component: PlaylistStateBinding) : PlaylistRoot.Child()
