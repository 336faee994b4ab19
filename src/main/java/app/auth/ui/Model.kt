/*
 * Immutable snapshot of auth screen state: the current auth state plus four boolean switches.
 */
package app.auth.ui

import app.auth.state.AuthState

data class Model(
    val authState: AuthState,
    val isAvailableUpdate: Boolean,
    val isShowTvAuthButton: Boolean,
    val isEnableAuth: Boolean,
    val isAuth: Boolean,
)
