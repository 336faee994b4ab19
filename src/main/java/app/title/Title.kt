/*
 * Holds a title and an optional original title, with value equality.
 */
package app.title

data class Title(
    val title: String,
    val originalTitle: String?
)
