/*
 * Immutable state for the details screen. Every field has a default, so DetailsViewState() is the
 * blank state the store starts from. The toString override prints all ten fields under the name
 * State.
 */
package app.playlist

import app.catalog.model.Playlist
import app.title.ContentDetail
import history.HistoryItem

data class DetailsViewState(
    val isLoading: Boolean = false,
    val hasError:Boolean = false,
    val contentId: String? = null,
    val poster: String? = null,
    val title: String? = null,
    val contentDetail: ContentDetail? = null,
    val isFavorite: Boolean = false,
    val isLogin: Boolean = false,
    val playlist: Playlist? = null,
    val historyItem: HistoryItem? = null,
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, hasError=$hasError, contentId=$contentId, poster=$poster, title=$title" +
            ", contentDetail=$contentDetail, isFavorite=$isFavorite, isLogin=$isLogin, playlist=$playlist, historyItem=" +
            "$historyItem)"
}
