/*
 * Plain value describing one track option with its indices and selection.
 */
package ch

data class TrackInfo(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val trackName: String,
    val selected: Boolean
)
