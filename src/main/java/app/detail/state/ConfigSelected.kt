/*
 * PlaylistRoot output that carries the chosen PlaylistSelected config.
 */
package app.detail.state

import app.pellavia.mobile.feature.details.component.PlaylistRoot

import playlist.PlaylistSelected

data class ConfigSelected(val config: PlaylistSelected) : PlaylistRoot.Output() {
    /**
     * Prints as SelectConfig rather than ConfigSelected, so logs show that label.
     */
    override fun toString(): String = "SelectConfig(config=$config)"
}
