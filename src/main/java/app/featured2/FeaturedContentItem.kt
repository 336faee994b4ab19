/*
 * Holds a catalog video item together with its delay time and favorite flag.
 */
package app.featured2

import app.catalog.model.VideoListItem

data class FeaturedContentItem(
    val item: VideoListItem,
    val delayTime: Long,
    val isFavorite: Boolean,
)
