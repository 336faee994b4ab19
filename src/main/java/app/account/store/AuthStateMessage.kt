/*
 * Message that makes ApplicationReducer replace State.authState with the carried value.
 */
package app.account.store

import app.auth.state.AuthState

class AuthStateMessage(
    val authState: AuthState
) : AccountMessage()
