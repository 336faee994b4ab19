/*
 * Binds an optional long-click handler to one favorite item. Invoking it does nothing when the
 * handler is null.
 */
package app.pellavia.mobile.ui.components

import app.engine.favorites.FavoriteItem

internal class ClientCallback(
    private val onContentLongClick: ((FavoriteItem) -> Unit)? ,
    private val item: FavoriteItem,
) : () -> Unit {
    override fun invoke() {
        val fn = onContentLongClick
        fn?.invoke(item)
    }
}
