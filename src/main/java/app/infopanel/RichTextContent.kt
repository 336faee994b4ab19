package app.infopanel

import app.core3.AppDependencies
import t0.Composer

/**
 * Provides the next nesting level and renders the item at [index] of [items] with [block].
 */
internal class RichTextContent(private val level: Int, private val block: Function4<TabState, Any?, Composer, Int, Unit>, private val items: List<Any?>, private val index: Int, private val changedMask: Int) : Function3<TabState, Composer, Int, Unit> {
    override fun invoke(tab: TabState, it: Composer, changed: Int) {
        // Content inside sees levelLocal as level + 1, so level 0 nests as 1. The caller's changed
        // bits go to ItemContent.
        AppDependencies.provide(arrayOf(BackCallback.levelLocal.b(level + 1)), com.bumptech.glide.d_2.M(it, 1042620088, ItemContent(block, tab, items, index, changed, changedMask)), it, 56)
    }
}
