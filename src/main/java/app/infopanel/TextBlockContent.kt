/*
 * Captures the arguments for one text draw and replays them when invoked with a composer. The
 * public constructor that is used sets the kind code: 0 for a String drawn by TabRowText, and 1
 * for a DetailEvent drawn by TextBlocks.text.
 */
package app.infopanel

import app.richtext.DetailEvent
import app.ui.TextBlocks
import combinator.Modifier
import i2.e0_2
import t0.Composer

/**
 * Draws a text in [content], either from a plain string or from a [DetailEvent].
 */
internal class TextBlockContent private constructor(private val kind: Int, private val content: TabState, private val arg: Any?, private val modifier: Modifier, private val onClick: (e0_2) -> Unit, private val enabled: Boolean, private val flags: Int, private val flagsA: Int, private val flagsB: Int, private val flagsC: Int) : Function2<Composer, Int, Unit> {
    /**
     * The String overload takes flags before enabled, and the DetailEvent overload takes enabled
     * first. Both store these values in the same fields.
     */
    constructor(content: TabState, text: String, modifier: Modifier, onClick: (e0_2) -> Unit, flags: Int, enabled: Boolean, flagsA: Int, flagsB: Int, flagsC: Int): this(0, content, text, modifier, onClick, enabled, flags, flagsA, flagsB, flagsC)
    constructor(content: TabState, value: DetailEvent, modifier: Modifier, onClick: (e0_2) -> Unit, enabled: Boolean, flags: Int, flagsA: Int, flagsB: Int, flagsC: Int): this(1, content, value, modifier, onClick, enabled, flags, flagsA, flagsB, flagsC)
    override fun invoke(composer: Composer, changed: Int) {
        // The primary constructor is private, so arg always has the type its kind expects, and the
        // casts hold. Both branches set the lowest bit of flagsB.
        when (kind) {
            0 -> TabRowText(content = content, text = arg as String, modifier = modifier, onClick = onClick, flags = flags, enabled = enabled, flagsA = flagsA, composer = composer, flagsB = flagsB or 1, flagsC = flagsC)
            else -> TextBlocks.text(content = content, text = arg as DetailEvent, modifier = modifier, onClick = onClick, enabled = enabled, flags = flags, flagsA = flagsA, composer = composer, flagsB = flagsB or 1, flagsC = flagsC)
        }
    }
}
