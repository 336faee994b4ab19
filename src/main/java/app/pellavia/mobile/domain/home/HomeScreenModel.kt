package app.pellavia.mobile.domain.home

import app.pellavia.mobile.domain.category.CategoryItem
import app.catalog.model.VideoListItem

/**
 * One home-screen section: a category with the video items fetched for it.
 */
data class HomeScreenModel(
    val categoryItem: CategoryItem,
    val items: List<VideoListItem>
)
