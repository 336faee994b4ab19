/*
 * Wraps a HistoryComponent as a no-argument callback: handler 0 triggers the watch-list more
 * action, and every other value triggers the favorite one.
 */
package app.paging.compose

import app.ui.actions2.HistoryComponent

/**
 * Handler 1 calls onFavoriteMoreClick and any other handler onWatchListMoreClick.
 */
class MoreClickReference(
    private val receiver: HistoryComponent,
    val handler: Int
) : () -> Unit {
    override fun invoke() = onClick()

    fun onClick() {
        when (handler) {
            0 -> receiver.onWatchListMoreClick()
            else -> receiver.onFavoriteMoreClick()
        }
    }
}
