/*
 * Describes one subtitle track by language code, name and link, all as non-null strings.
 */
package app.pellavia.mobile.data.content.model

import ik.b_2

data class SubtitlesResponse(
    @b_2("languageCode") val code: String,
    @b_2("name") val name: String,
    @b_2("link") val link: String,
)
