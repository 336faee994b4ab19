/*
 * Serializable record of a favorited content item, its id and added time.
 */
package app.favorite.model

import app.content.model.ContentDataResponse
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteResponse(
    val addedAt: String,
    val content: ContentDataResponse,
    val id: Int
)
