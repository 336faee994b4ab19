package app.infopanel

import t0.Composer

internal class ItemContent(private val block: Function4<TabState, Any?, Composer, Int, Unit>, private val content: TabState, private val items: List<Any?>, private val index: Int, private val changed: Int, private val changedMask: Int) : Function2<Composer, Int, Unit> {
    /**
     * items[index] throws IndexOutOfBoundsException when index is outside items. Example: changed
     * 0x6 and changedMask 0x1C00 give 0x6 or 0x380 = 0x386.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Merges the receiver's change bits with the shifted bits of the enclosing call.
        block(content, items[index], composer, (changed and 0xe) or (changedMask shr 3 and 0x380))
    }
}
