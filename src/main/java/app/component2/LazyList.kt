/*
 * Fixed-size read-only list that computes each element through getter on every access.
 */
package app.component2

import kotlin.collections.AbstractList

internal class LazyList(
    override val size: Int,
    private val getter: (Int) -> Any?
) : AbstractList<Any?>() {
    override fun get(index: Int): Any? =
        getter(index)
}
