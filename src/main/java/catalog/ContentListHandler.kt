package catalog

import app.catalog.model.VideoListItem

/** The paged catalogue under the current filter. */
interface ContentListHandler {
    fun onContentClick(content: VideoListItem)

    fun onFilterClick()

    fun onSearchClick()

    /** What the catalogue list hands to its root. */
    interface Output
}

/** The filter button was tapped: the sheet opens on the filter list. */
object NoFilter : ContentListHandler.Output
