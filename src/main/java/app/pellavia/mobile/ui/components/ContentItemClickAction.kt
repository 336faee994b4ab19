/*
 * Binds one favorite item to a click handler, so the handler fits a slot that expects a callback
 * with no arguments.
 */
package app.pellavia.mobile.ui.components

import app.engine.favorites.FavoriteItem

internal class ContentItemClickAction(
    private val onContentClick: (FavoriteItem) -> Unit,
    private val item: FavoriteItem,
) : () -> Unit {
    override fun invoke() {
        onContentClick(item)
    }
}
