package app.base

import app.account.store.AccountAuthState
import app.account.store.State
import app.auth.ui.Model

object ContentStateMapper : (State) -> Model {

    /**
     * authState passes the raw auth state; isAuth is true only for AccountAuthState
     * instances.
     */
    override fun invoke(state: State): Model {
        return Model(
            authState = state.authState,
            isAvailableUpdate = state.isAvailableUpdate,
            isShowTvAuthButton = state.isShowTvAuthButton,
            isEnableAuth = state.isEnableAuth,
            isAuth = state.authState is AccountAuthState,
        )
    }
}
