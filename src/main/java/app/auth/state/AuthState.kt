package app.auth.state

/**
 * Where the user stands with sign-in: not known yet, signed out, or signed in with an account.
 */
abstract class AuthState
