/*
 * Output event carrying a clicked video list item.
 */
package app.content.component

import app.catalog.model.VideoListItem

class ContentItem(val content: VideoListItem) : ContentOutput()
