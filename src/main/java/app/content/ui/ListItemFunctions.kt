/*
 * Each companion instance fixes one integer variant for the grid callbacks. Variant 0 returns its
 * Int argument unchanged, variant 1 returns a constant content type, and every other variant
 * returns a span covering the full row.
 */
package app.content.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Item lambdas for the content grid, selected by variant.
@Suppress("UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS")
internal class ListItemFunctions private constructor(val variant: Int) : (Any?) -> Any? {
    @Suppress("RemoveRedundantQualifierName")
    companion object {
        val INTEGER_KEY = ListItemFunctions(0)
        val CONTENT_TYPE = ListItemFunctions(1)
        val ITEM_KEY = ListItemFunctions(2)
        val SPAN_KEY = ListItemFunctions(3)
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> { // INTEGER_KEY
                // The cast throws ClassCastException when the argument is not an Int.
                p1 as Int
                return p1
            }
            1 -> { // CONTENT_TYPE
                // The argument is only type-checked, so every item gets the same content type.
                p1 as app.catalog.model.VideoListItem
                @Suppress("UNUSED_EXPRESSION")
                val contentType = run {
                    "contentCard"
                }
                return contentType
            }
            // Variant 2 and the else branch both build a span of maxLineSpan, so such items fill a
            // whole grid row.
            2 -> { // ITEM_KEY
                p1 as LazyGridItemSpanScope
                @Suppress("UNUSED_EXPRESSION")
                val span = run {
                    GridItemSpan(p1.maxLineSpan)
                }
                return span
            }
            else -> { // SPAN_KEY
                p1 as LazyGridItemSpanScope
                @Suppress("UNUSED_EXPRESSION")
                val span = run {
                    GridItemSpan(p1.maxLineSpan)
                }
                return span
            }
        }
    }
}
