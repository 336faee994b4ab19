/*
 * Stores the arguments for one TabRow call and replays them when invoked with a composer.
 */
package app.infopanel

import combinator.Modifier
import i2.e0_2
import i2.e_2
import t0.Composer

internal class StyledTextContent(private val content: TabState, private val style: e_2, private val modifier: Modifier, private val onClick: (e0_2) -> Unit, private val flags: Int, private val enabled: Boolean, private val flagsA: Int, private val attributes: Map<Any?, Any?>, private val flagsB: Int, private val flagsC: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of flagsB is set before the call, and the changed value passed to invoke
        // is not used.
        TabRow(content, style, modifier, onClick, flags, enabled, flagsA, attributes, composer, flagsB or 1, flagsC)
    }
}
