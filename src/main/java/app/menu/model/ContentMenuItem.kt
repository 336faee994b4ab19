/*
 * Carries one menu entry's display fields and action flags in a form kotlinx.serialization can
 * handle.
 */
package app.menu.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name comes from this fixed string rather than the class path, so moving or renaming
 * the class leaves it unchanged.
 */
@Serializable
@SerialName("app.pellavia.mobile.feature.menu.model.ContentMenuItem")
data class ContentMenuItem(
	val id: String,
	val poster: String,
	val title: String,
	val description: String,
	val country: String,
	val isFavorite: Boolean,
	val isFromFavorite: Boolean = false,
	val hasContentInHistory: Boolean = false,
	val openDetailAction: Boolean = true,
	val reportAction: Boolean = false,
)
