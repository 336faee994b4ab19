/*
 * Store state, starting with AuthStateNone, every flag false and no QR; ApplicationReducer changes
 * it only by copying.
 */
package app.account.store

import app.auth.state.AuthState

data class State(
    val authState: AuthState = AuthStateNone,
    val isEnableAuth: Boolean = false,
    val isAvailableUpdate: Boolean = false,
    val isShowTvAuthButton: Boolean = false,
    val authQr: String? = null,
)
