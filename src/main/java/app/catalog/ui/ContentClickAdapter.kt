package app.catalog.ui

import catalog.component.CatalogComponent
import app.catalog.model.VideoListItem

/**
 * Lets a CatalogComponent be passed wherever a (VideoListItem) -> Unit click callback is expected.
 */
internal class ContentClickAdapter(
    private val receiver: CatalogComponent
) : (VideoListItem) -> Unit {
    override fun invoke(content: VideoListItem) {
        receiver.onContentClick(content)
    }
}
