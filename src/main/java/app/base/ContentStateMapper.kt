package app.base

import app.account.store.AccountAuthState
import app.account.store.AccountState
import app.auth.ui.Model

object ContentStateMapper : (AccountState) -> Model {

    /**
     * isLoggedIn passes the raw auth state; showAccount is true only for AccountAuthState
     * instances.
     */
    override fun invoke(state: AccountState): Model {
        return Model(
            isLoggedIn = state.authState,
            isAvailableUpdate = state.isAvailableUpdate,
            isRequiredAuth = state.isShowTvAuthButton,
            isEnableAuth = state.isEnableAuth,
            showAccount = state.authState is AccountAuthState,
        )
    }
}
