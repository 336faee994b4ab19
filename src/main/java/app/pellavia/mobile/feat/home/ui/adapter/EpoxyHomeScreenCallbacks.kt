/*
 * Callbacks a home list uses to report a category's see-all tap or a content item tap with its
 * image.
 */
package app.pellavia.mobile.feat.home.ui.adapter

import android.widget.ImageView
import app.pellavia.mobile.domain.category.CategoryItem
import app.catalog.model.VideoListItem

interface EpoxyHomeScreenCallbacks {
    fun categorySeeAllClick(categoryItem: CategoryItem)
    fun contentItemClick(videoListItem: VideoListItem, imageView: ImageView)
}
