/*
 * Maps values for a lazy grid, choosing the mapping by kind: kind 0 turns a number into an Integer
 * 200 higher (5 becomes 205), kind 1 checks that the value is a VideoListItem and returns the
 * fixed string "contentCard", and every other kind returns a span covering the scope's full line.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.catalog.model.VideoListItem
import kotlin.jvm.internal.Lambda

class ItemMapper(val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    fun itemKey(
        scope: LazyGridItemSpanScope,
    ): GridItemSpan {
        return GridItemSpan(scope.maxLineSpan)
    }

    override final fun invoke(value: Any?): Any {
        val kind = this.kind
        return when (kind) {
            0 -> Integer.valueOf(((value as Number).toInt() + OFFSET))
            1 -> {
                value as VideoListItem
                "contentCard"
            }
            2 -> this.itemKey(value as LazyGridItemSpanScope)
            else -> this.itemKey(value as LazyGridItemSpanScope)
        }
    }

    companion object {
        private val OFFSET = 200
        val plus200Mapper = ItemMapper(0)
        val contentCardName = ItemMapper(1)
        val itemKeyProvider = ItemMapper(2)
        val itemSpanProvider = ItemMapper(3)
    }
}
