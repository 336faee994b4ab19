/*
 * Pairs an age rating string with a description that defaults to empty.
 */
package app.title

data class AgeLimit(
    val age: String,
    val description: String = ""
)
