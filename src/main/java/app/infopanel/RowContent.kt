/*
 * Draws one slot with a renderer picked from config by the ordinal of kind. Ordinal 0 uses the
 * indexed renderer with the slot index, ordinal 1 uses the plain renderer, and any other ordinal
 * draws nothing.
 */
package app.infopanel

import t0.Composer

internal class RowContent(private val kind: ContentItemClickAction, private val config: FavoriteCardVerticalKeyLambda, private val scope: TabState, private val level: Int) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(slotIndex: Int, composer: Composer, changed: Int) {
        when (kind.ordinal) {
            0 -> {
                // This throws if config has no renderer of this kind, or if the renderer returns a
                // different type.
                val onSelect = config.indexedRenderer!!
                val slot = onSelect(scope) as IndexedRendererImpl
                // The flags are shifted and masked, so 6 becomes 0x30.
                slot.content(level, slotIndex, composer, changed shl 3 and 0x70)
            }
            1 -> {
                val onSelect = config.plainRenderer!!
                val slot = onSelect(scope) as PlainRendererImpl
                slot.content(level, composer, 0)
            }
        }
    }
}
