package ld

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.catalog.model.FilterRequest
import app.pellavia.mobile.ui.components.ContentCarousel
import app.compose.PagerFactory
import domain.home.HomeContent
import kotlinx.collections.immutable.ImmutableList

class ContentCarouselItem(
    items: ImmutableList<HomeContent>,
    val onItemClick: (Any) -> Unit,
    val onMoreClick: (String, FilterRequest) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    val items: List<HomeContent> = items

    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Mark which inputs changed so the composer can skip an unchanged item.
        var dirty = changed
        // The composer is asked about scope and index only when the caller left their bits unset.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The carousel is skipped only when nothing marked changed and the composer allows
        // skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The lazy list supplies index, so it must stay within items.
            val content = items[index]
            // A new pager is built on each run from this section and onMoreClick.
            val pager = PagerFactory(27, onMoreClick, content)
            ContentCarousel(
                content.title,
                pager,
                content.items,
                Modifier,
                onItemClick,
                composer,
                3584,
                0
            )
        }
    }
}
