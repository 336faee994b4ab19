/*
 * Favorite record whose updatedAt defaults to the current Unix time in seconds.
 */
package app.engine.favorites

data class FavoriteItem(
    val id: String,
    val title: String,
    val poster: String,
    val country: String,
    val isDeleted: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis() / 1000
)
