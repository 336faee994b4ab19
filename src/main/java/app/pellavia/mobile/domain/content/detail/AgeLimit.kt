/*
 * Pairs an age rating with its description, with both kept as plain text.
 */
package app.pellavia.mobile.domain.content.detail

data class AgeLimit(
    val age: String,
    val description: String
)
