/*
 * Holds the big and medium poster strings for a content detail.
 */
package app.pellavia.mobile.domain.content.detail

data class Poster(
    val big: String,
    val medium: String,
)
