package app.infopanel

import i2.e0_2

/**
 * Handler that ignores its argument.
 */
internal class DiscardEventHandler : Function1<e0_2, Unit> {
    override fun invoke(result: e0_2) = Unit
    /**
     * Stateless, so one shared instance serves every caller; every argument yields Unit.
     */
    companion object { val instance = DiscardEventHandler() }
}
