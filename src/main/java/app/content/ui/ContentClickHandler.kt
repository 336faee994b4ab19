/*
 * Click callback for video list items that wraps the item in a ContentItem event and sends it
 * through the component's output.
 */
package app.content.ui

import app.catalog.model.VideoListItem
import app.content.component.ContentComponent
import app.content.component.ContentItem

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "JavaIoSerializableObjectMustHaveReadResolve")
internal class ContentClickHandler(private val receiver: ContentComponent) :
    (VideoListItem) -> Unit {

    override fun invoke(item: VideoListItem) {
        val model = ContentItem(item)
        receiver.output(model)
    }

}
