/*
 * Immutable state for the detail view. It holds loading, error and favorite flags, nullable
 * content, history and poster, a non-null title and an untyped trailers list.
 */
package app.detail.state

import app.title.ContentDetail
import history.HistoryItem

data class DetailViewState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val isFavorite: Boolean,
    val content: ContentDetail?,
    val history: HistoryItem?,
    val poster: String?,
    val title: String,
    val trailers: List<Any>,
) {
    /**
     * Prints under the label Model. The data class still generates equals, hashCode and copy from
     * all eight fields.
     */
    override fun toString(): String =
        "Model(isLoading=$isLoading, hasError=$hasError, isFavorite=$isFavorite, content=$content, " +
            "history=$history, poster=$poster, title=$title, trailers=$trailers)"
}
