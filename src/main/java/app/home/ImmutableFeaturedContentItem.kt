/*
 * Featured home entry with a video item, its delay and a favorite flag.
 */
package app.home

data class ImmutableFeaturedContentItem(
    val item: ImmutableVideoListItem,
    val delayTime: Long,
    val isFavorite: Boolean
)
