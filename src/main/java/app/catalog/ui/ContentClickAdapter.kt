package app.catalog.ui

import catalog.ContentListHandler
import app.catalog.model.VideoListItem

/**
 * Lets the catalogue list be passed wherever a (VideoListItem) -> Unit click callback is expected.
 */
internal class ContentClickAdapter(
    private val receiver: ContentListHandler
) : (VideoListItem) -> Unit {
    override fun invoke(content: VideoListItem) {
        receiver.onContentClick(content)
    }
}
