/*
 * Click handler that outputs AuthMethod.Auth for kind 0 and MenuItem2.TvAuth for every other kind,
 * including negative ones.
 */
package app.ui.actions

import app.auth.ui.AuthMethod
import app.auth.ui.DelegatingComponentContext
import app.auth.ui.MenuItem2

internal class AuthClickAction(
    private val receiver: DelegatingComponentContext,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val value = if (kind == 0) AuthMethod.Auth else MenuItem2.TvAuth
        receiver.output(value)
    }
}
