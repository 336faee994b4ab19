/*
 * Wraps a single VideoListItem as an output of ContentListHandler.
 */
package catalog

import app.catalog.model.VideoListItem

class Content(val content: VideoListItem) : ContentListHandler.Output
