package mapping

import app.account.store.AccountAuthState
import app.account.store.AccountError
import app.account.store.AccountEvent
import app.account.store.LoginLabel
import app.account.store.LogoutLabel
import app.account.store.State
import feature.account.Model
import feature.account.SignInEvent

/**
 * Only an AccountAuthState carries an account; any other auth state yields a null account and
 * isLoggedIn false. The QR code passes through as is.
 */
val mapState: (State) -> Model = { state ->
    val authState = state.authState
    val account = if (authState is AccountAuthState) authState.account else null
    Model(
        authState = account,
        isLogin = authState is AccountAuthState,
        authQrCode = state.authQr
    )
}

/**
 * This when has no else, so a new AccountEvent subtype fails to compile here until mapped. Every
 * AccountError maps to the same event.
 */
val mapLabel: (AccountEvent) -> SignInEvent = { label ->
    when (label) {
        LoginLabel -> SignInEvent.Start
        is AccountError -> SignInEvent.Failure
        LogoutLabel -> SignInEvent.Dismiss
    }
}
