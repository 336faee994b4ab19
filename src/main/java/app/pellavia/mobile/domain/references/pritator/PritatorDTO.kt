/*
 * Holds a pritator's id, name, optional language, watch count and two boolean flags.
 */
package app.pellavia.mobile.domain.references.pritator

data class PritatorDTO(
    val id: String,
    val name: String,
    val language: String?,
    val watchCount: Int,
    val isMostViewed: Boolean,
    val isDirectorsCut: Boolean
)
