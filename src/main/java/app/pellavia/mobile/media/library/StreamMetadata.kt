/*
 * Immutable description of one stream: ids, display text, artwork and media URIs.
 */
package app.pellavia.mobile.media.library

data class StreamMetadata(
    val id: String,
    val title: String,
    val subtitle: String,
    val videoArtUri: String,
    val streamUri: String
)
