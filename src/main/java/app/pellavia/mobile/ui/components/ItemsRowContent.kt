/*
 * Adds one lazy-list entry per TrailerData. Because the class is a function of LazyListScope, an
 * instance can be passed directly as lazy row or column content.
 */
package app.pellavia.mobile.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.source.TrailerData

class ItemsRowContent(
    private val items: List<TrailerData>,
    private val context: Context,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The entry count equals items.size, so an empty list adds nothing.
        scope.items(
            count = items.size,
            contentType = { index -> EmptyContentTypeLambda(items[index]) },
            itemContent = ItemsRowItemLambda(items, context)
        )
    }
}
