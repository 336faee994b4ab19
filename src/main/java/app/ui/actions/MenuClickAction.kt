/*
 * Click handler that outputs MenuItem2.Settings for kind 0, AuthMethod.AboutUs for kind 1 and
 * MenuItem2.Update for any other kind.
 */
package app.ui.actions

import app.auth.ui.AuthMethod
import app.auth.ui.DelegatingComponentContext
import app.auth.ui.MenuItem2

internal class MenuClickAction(
    private val receiver: DelegatingComponentContext,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Every branch calls dispatch, which chooses the value from kind itself, so this when does
        // not change the result.
        when (kind) {
            0 -> dispatch()
            1 -> dispatch()
            else -> dispatch()
        }
    }

    private fun dispatch() {
        val value = when (kind) {
            0 -> MenuItem2.Settings
            1 -> AuthMethod.AboutUs
            else -> MenuItem2.Update
        }
        receiver.output(value)
    }
}
