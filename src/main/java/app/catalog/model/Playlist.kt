/*
 * Playlist with its id, its dubbers as Pritator entries and its seasons of episodes.
 */
package app.catalog.model

import app.pritator.model.Pritator

data class Playlist(
    val id: String,
    val dubbers: List<Pritator>,
    val seasons: List<Season>
)
