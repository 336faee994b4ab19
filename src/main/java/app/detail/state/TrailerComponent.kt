/*
 * Wraps a PlaylistStoreHolder so that PlaylistRoot can host it as a child.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.PlaylistRoot

import details.PlaylistStoreHolder

class TrailerComponent(val component: PlaylistStoreHolder) : PlaylistRoot.Child()
