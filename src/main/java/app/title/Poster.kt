/*
 * Holds big and medium poster values for one item.
 */
package app.title

data class Poster(
    val big: String,
    val medium: String
)
