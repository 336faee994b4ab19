package app.account.store

/**
 * One-off events of the application store.
 */
sealed class AccountEvent

/** Sign-in with Google was asked for. */
object LoginLabel : AccountEvent()

/** Sign-in or the TV authorisation went through. */
object LogoutLabel : AccountEvent()
