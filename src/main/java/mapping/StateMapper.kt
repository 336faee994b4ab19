package mapping

import app.account.store.AccountAuthState
import app.account.store.AccountError
import app.account.store.AccountLabel
import app.account.store.ApplicationStore
import app.account.store.LoginLabel
import app.account.store.LogoutLabel
import feature.account.AccountErrorEvent
import feature.account.AuthModel
import feature.account.LoginClicked
import feature.account.LogoutClicked
import feature.account.SignInEvent

/**
 * Only an AccountAuthState carries an account; any other auth state yields a null account and
 * isLoggedIn false. The QR code passes through as is.
 */
val mapState: (ApplicationStore.State) -> AuthModel = { state ->
    val authState = state.authState
    val account = if (authState is AccountAuthState) authState.account else null
    AuthModel(
        account = account,
        isLoggedIn = authState is AccountAuthState,
        qrCode = state.authQr
    )
}

/**
 * This when has no else, so a new AccountLabel subtype fails to compile here until mapped. Every
 * AccountError maps to the same event.
 */
val mapLabel: (AccountLabel) -> SignInEvent = { label ->
    when (label) {
        LoginLabel -> LoginClicked
        is AccountError -> AccountErrorEvent
        LogoutLabel -> LogoutClicked
    }
}
