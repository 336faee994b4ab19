/*
 * Serializable config entry that names a content list, with optional ids, genres and ordering.
 */
package app.root.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields that are missing from encoded input decode to their defaults.
 */
@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.MoreContent")
class MoreContent(
    val name: String,
    val contentIds: List<String> = emptyList(),
    val contentId: String = "",
    val genres: List<String> = emptyList(),
    val orderBy: String = "",
): Config
