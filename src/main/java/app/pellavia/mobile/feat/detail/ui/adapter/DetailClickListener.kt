/*
 * Declares six click actions reported from the detail adapter: four pass the content detail,
 * contentClick passes a catalog list item and continueWatchClick a history entry.
 */
package app.pellavia.mobile.feat.detail.ui.adapter

import app.pellavia.mobile.domain.content.detail.ContentDetailDTO
import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.history.model.HistoryItemDTO

interface DetailClickListener {
    fun watchTrailer(model: ContentDetailDTO)
    fun contentClick(model: VideoListItem)
    fun watchClick(model: ContentDetailDTO)
    fun continueWatchClick(model: HistoryItemDTO)
    fun favoriteClick(model: ContentDetailDTO)
    fun shareClick(model: ContentDetailDTO)
}
