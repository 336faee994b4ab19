package app.account.store

import app.auth.state.AuthState

/** The account is not known yet. */
object AuthStateNone : AuthState()

/** No one is signed in. */
object ClickIntent : AuthState()
