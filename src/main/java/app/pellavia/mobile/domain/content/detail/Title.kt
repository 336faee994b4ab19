/*
 * Holds a display title and an optional original title.
 */
package app.pellavia.mobile.domain.content.detail

data class Title(
    val title: String,
    val originalTitle: String?,
)
