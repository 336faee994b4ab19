package app.account.store

/**
 * What the application store is asked to do.
 */
sealed class AccountIntent

/** Sign out: clears the session and the user's local data. */
object PlaylistState : AccountIntent()

/** Fetches the key that the TV shows as a QR code. */
object NoOpClickAction : AccountIntent()

/** Starts signing in with Google. */
object CollectSuspendLambda : AccountIntent()
