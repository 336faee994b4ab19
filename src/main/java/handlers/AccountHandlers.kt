package handlers

import app.account.store.AccountEvent
import app.account.store.AccountIntent
import app.account.store.NoOpClickAction
import feature.account.SignInEvent
import mapping.mapLabel

/**
 * The sign-in screen's bindings to the application store.
 */
object AccountHandlers {
    /** On opening, the screen asks the server for the key of its sign-in QR code. */
    fun bindingHandler(): () -> AccountIntent = { NoOpClickAction }

    /** Each label of the store becomes the screen's event. */
    fun labelHandler(): suspend (AccountEvent) -> SignInEvent = { mapLabel(it) }
}
