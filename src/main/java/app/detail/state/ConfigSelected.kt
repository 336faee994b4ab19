package app.detail.state

import playlist.PlaylistSelected

data class ConfigSelected(val config: PlaylistSelected) : DetailTransition {
    /**
     * Logs as "SelectConfig"; as a data class, equality follows the config value.
     */
    override fun toString(): String = "SelectConfig(config=$config)"
}
