/*
 * Carries five string fields for one stream and compares by all of them.
 */
package app.stream

data class StreamMetadata(
    val id: String,
    val title: String,
    val subtitle: String,
    val videoArtUri: String,
    val streamUri: String,
)
