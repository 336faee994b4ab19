/*
 * Pairs a rating's title and value strings with an optional id.
 */
package app.pellavia.mobile.domain.content.detail

data class Rating(
    val title: String,
    val value: String,
    val id: String?,
)
