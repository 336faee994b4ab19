/*
 * Accepts a VideoListItem, ignores it and returns Unit, with one shared instance.
 */
package app.ui

import app.catalog.model.VideoListItem

object NoOpItemAction : (VideoListItem) -> Unit {
    override fun invoke(it: VideoListItem) =
        Unit
}
