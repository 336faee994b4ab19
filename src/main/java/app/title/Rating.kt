/*
 * Holds one rating's title, value, optional id and provider value.
 */
package app.title

import app.options.ComposeHelpers

data class Rating(
    val title: String,
    val value: String,
    val id: String?,
    val provider: ComposeHelpers
)
