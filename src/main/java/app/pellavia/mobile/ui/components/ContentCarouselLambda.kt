/*
 * Holds the title, header click, history items, modifier and both item handlers. When invoked, it
 * draws ContentCarousel with them, passing the long-click handler before the click handler.
 */
package app.pellavia.mobile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import history.HistoryItem

internal class ContentCarouselLambda(
    private val title: String ,
    private val onHeaderClick: () -> Unit,
    private val items: List<HistoryItem>,
    private val modifier: Modifier,
    private val onContentLongClick: (HistoryItem) -> Unit,
    private val onContentClick: (HistoryItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContentCarousel(title, onHeaderClick, items, modifier, onContentLongClick, onContentClick)
    }
}
