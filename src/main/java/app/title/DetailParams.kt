/*
 * Names the item to load and which optional extras to fetch.
 */
package app.title

data class DetailParams(
    val itemId: String,
    val loadSimilarContents: Boolean,
    val loadPlaylists: Boolean
)
