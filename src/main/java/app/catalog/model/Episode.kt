/*
 * One episode's id, title, subtitle and its list of Pritator dubbers.
 */
package app.catalog.model

import app.pritator.model.Pritator

data class Episode(
    val id: String,
    val title: String,
    val subtitle: String,
    val dubbers: List<Pritator>
)
