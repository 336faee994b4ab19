/*
 * Mutable row data for one video in a list; genre and year default to null.
 */
package app.pellavia.mobile.domain.content.model

data class VideoListItem(
    var id: Long,
    var title: String,
    var rating: String,
    var posterImage: String,
    var genre: String? = null,
    var year: String? = null,
)
