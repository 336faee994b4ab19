/*
 * Wraps a PlaylistRoot component so that DetailsRoot can host it as one of its children.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.DetailsRoot
import app.pellavia.mobile.feature.details.component.PlaylistRoot

class ActionWrapper(val component: PlaylistRoot) : DetailsRoot.Child()
