/*
 * Describes one episode by id, title and subtitle, with its available dubbers.
 */
package app.pellavia.mobile.domain.content.model

import app.pellavia.mobile.domain.references.pritator.PritatorDTO

data class EpisodeDTO(
    val id: String,
    val title: String,
    val subtitle: String,
    val dubbers: List<PritatorDTO>
)
