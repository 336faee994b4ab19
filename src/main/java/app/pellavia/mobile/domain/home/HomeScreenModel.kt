/*
 * Pairs one home-screen category with the video items loaded for its row.
 */
package app.pellavia.mobile.domain.home

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.category.CategoryItem

data class HomeScreenModel(
    val categoryItem: CategoryItem,
    val items: List<VideoListItem>
)
