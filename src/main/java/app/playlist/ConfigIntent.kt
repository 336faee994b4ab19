/*
 * Wraps a PlaylistSelected value so it can travel as a PlaylistEffect.
 */
package app.playlist

import playlist.PlaylistSelected

class ConfigIntent(val config: PlaylistSelected) : PlaylistEffect
