package app.infopanel

import i2.e0_2

internal class IgnoreResultHandler : Function1<e0_2, Unit> {
    /**
     * Ignores the given result.
     *
     * @param result The value passed to the handler.
     */
    override fun invoke(result: e0_2) = Unit

    companion object {
        /**
         * The handler holds no state, so one shared instance serves every caller.
         */
        val instance = IgnoreResultHandler()
    }
}
