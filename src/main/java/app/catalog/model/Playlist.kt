package app.catalog.model

/**
 * Holds a playlist's dubbers and seasons; the generated equals compares all three fields.
 */
data class Playlist(
    val id: String,
    val dubbers: List<String>,
    val seasons: List<Season>
)
