/*
 * Holds one decoded season and its episodes; the number is kept as text, and the title and
 * description may be absent.
 */
package app.content.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.content.model.SeasonResponse")
data class SeasonResponse(
    val episodes: List<Episode>,
    val id: Int,
    val number: String,
    val title: String? = null,
    val description: String? = null,
)
