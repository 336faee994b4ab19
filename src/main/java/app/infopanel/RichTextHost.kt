/*
 * Renders the item at a given index of items inside a styled text block. The RichStyle it builds
 * copies every field of the style looked up for scope except spacing, which it takes from config.
 * Drawing of the item itself is handed to a RichTextContent, which is passed through d_2.M with a
 * fixed key.
 */
package app.infopanel

import app.ui.TextBlocks
import t0.Composer

/**
 * Renders one item of [items] in the current style, with the spacing taken from [config].
 */
internal class RichTextHost(
    private val scope: TabState,
    private val changedMask: Int,
    private val config: FavoriteCardVerticalKeyLambda,
    private val level: Int,
    private val block: Function4<TabState, Any?, Composer, Int, Unit>,
    private val items: List<Any?>,
) : Function3<Int, Composer, Int, Unit> {
    /**
     * inputStart becomes the item index, so it must lie within the bounds of items, or the list
     * access inside ItemContent throws.
     */
    override fun invoke(inputStart: Int, it: Composer, changed: Int) {
        val current = StyleLookup.current(scope, it)
        // config is the only source that overrides the current style.
        val spacing = config.spacing
        val decorator = current.decorator
        val keyLambda = current.keyLambda
        val blockStyle = current.blockStyle
        val codeStyle = current.codeStyle
        val tableStyle = current.tableStyle
        val panelStyle = current.panelStyle
        val textStyle = current.textStyle
        TextBlocks.styledBlock(null, RichStyle(spacing, decorator, keyLambda, blockStyle, codeStyle, tableStyle, panelStyle, textStyle), com.bumptech.glide.d_2.M(it, -664122504, RichTextContent(level, block, items, inputStart, changedMask)), it, 384, 1)
    }
}
