/*
 * An x0_2 element whose parent-data hook returns a new CatalogSearchHeaderPreviewLambda for any
 * parentData. foldIn and all see only this element, and then joins through Strings.combine.
 */
package app.toolbar.scroll

import combinator.a
import combinator.d_2
import combinator.p_2
import text.Strings
import v2.b_2
import compose.layout.x0_2

class ToolbarStateKey : x0_2 {

    val whenExpanded: d_2 = a.g
    val whenCollapsed: d_2 = a.e
    override fun b_2.c(parentData: Any?): Any {
        parentData as? ToolbarMarker
        // The collapsed value goes first and the expanded value second, the reverse of the order
        // the fields are declared in.
        return CatalogSearchHeaderPreviewLambda(whenCollapsed,whenExpanded)
    }

    override fun <R> foldIn(initial: R, operation: (R, p_2) -> R): R {
        return operation(initial, this)
    }

    override fun all(predicate: (p_2) -> Boolean): Boolean {
        return if (!predicate(this)) false else true
    }

    override infix fun then(other: p_2): p_2 {
        return Strings.combine(this,other)

    }
}
