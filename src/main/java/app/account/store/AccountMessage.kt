package app.account.store

/**
 * Changes of the application state, sent by the executor to ApplicationReducer.
 */
sealed class AccountMessage

/** Whether a newer build of the app is published. */
class AvailableUpdateMessage(
    val availableUpdate: Boolean
) : AccountMessage()

/** The key to show as a QR code. */
class AuthQrMessage(
    val authQr: String
) : AccountMessage()
