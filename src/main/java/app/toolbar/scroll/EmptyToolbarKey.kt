/*
 * An x0_2 element whose parent-data hook returns a new AccountProvider whatever parentData is.
 * foldIn and all treat this as a single element, and then joins it to the next one through
 * Strings.combine.
 */
package app.toolbar.scroll

import combinator.p_2
import text.Strings
import v2.b_2
import compose.layout.x0_2

class EmptyToolbarKey :
x0_2 {
    override fun b_2.c(parentData: Any?): Any {
        parentData as? ToolbarMarker
        return AccountProvider()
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
