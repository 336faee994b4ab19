/*
 * Holds a favorite entry's id, title, poster and country as strings.
 */
package app.pellavia.mobile.domain.favorite.model

data class FavoriteItemDTO(
    val id: String,
    val title: String,
    val poster: String,
    val country: String,
)
