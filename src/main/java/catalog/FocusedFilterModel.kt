/*
 * Holds filter state and index, plus a more-loading flag defaulting to false and an optional
 * focused item.
 */
package catalog

import app.catalog.model.VideoListItem
import app.filter.model.FilterState

data class Model(
    val isMoreLoading: Boolean = false,
    val filterState: FilterState,
    val index: Int,
    val focusedItem: VideoListItem? = null
)
