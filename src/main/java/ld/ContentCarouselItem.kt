package ld

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.model.FilterRequest
import app.catalog.model.VideoListItem
import app.pellavia.mobile.ui.components.ContentCarousel
import domain.home.HomeContent
import kotlinx.collections.immutable.ImmutableList

/**
 * One home row of the lazy list: its title leads to the full list, its cards to the content.
 */
class ContentCarouselItem(
    items: ImmutableList<HomeContent>,
    val onItemClick: (Any) -> Unit,
    val onMoreClick: (String, FilterRequest) -> Unit
) {
    val items: List<HomeContent> = items

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list supplies index, so it must stay within items.
        val content = items[index]
        ContentCarousel(
            content.title,
            { onMoreClick(content.title, content.filter) },
            content.items.filterIsInstance<VideoListItem>(),
            Modifier,
            onItemClick,
        )
    }
}
