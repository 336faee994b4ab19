/*
 * Describes one subtitle track by code, name and link.
 */
package app.stream2

data class Subtitles(
    val code: String,
    val name: String,
    val link: String,
)
