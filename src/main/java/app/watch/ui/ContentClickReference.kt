/*
 * Function object that forwards a clicked VideoListItem to the component's output, wrapped in
 * ContentLoaded.
 */
package app.watch.ui

import app.catalog.model.VideoListItem
import app.detail.state.ContentLoaded
import details.DetailsInfoComponent

class ContentClickReference(
    private val receiver: DetailsInfoComponent,
) : (VideoListItem) -> Unit {
    override fun invoke(p1: VideoListItem) {
        receiver.output(
            ContentLoaded(p1)
        )
    }
}
