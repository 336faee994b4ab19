/*
 * Rebuilds a value from the current content of a FunctionState, reading source.value on each call.
 * Kinds 0 and 1 wrap a content lambda into list or grid content, 2 invokes a stored factory to get
 * an ItemProvider, and 3 returns a Boolean. Any other kind copies an Offset.
 */
package lazylist

import geometry.Offset
import lazygrid.GridIntervalContent
import lazylayout.ItemProvider
import runtime.FunctionState
import selection.SelectionDefaults

class ProviderFactory(val kind: Int,
                      val source: FunctionState<*>) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LazyListScope(source.value as Function1<Any?, Unit>)
            1 -> GridIntervalContent(source.value as Function1<Any?, Unit>)
            2 -> (source.value as Function0<*>).invoke() as ItemProvider
            3 -> source.value as Boolean
            4 -> Offset((source.value as Offset).packedValue)
            else -> {
                @Suppress("UNUSED_VARIABLE")
                val defaults = SelectionDefaults.DEFAULT
                Offset((source.value as Offset).packedValue)
            }
        }
    }

}
