package app.account.store

import app.store.Reducer

object ApplicationReducer : Reducer<State, AccountMessage> {
    /**
     * Each message replaces only its own fields; all other fields carry over unchanged.
     */
    override fun reduce(
        state: State,
        msg: AccountMessage
    ): State = when (msg) {
        is AvailableUpdateMessage -> {
            state.copy(isAvailableUpdate = msg.availableUpdate)
        }

        is AuthStateMessage -> {
            state.copy(authState = msg.authState)
        }

        is AuthQrMessage -> {
            state.copy(authQr = msg.authQr)
        }

        is ConfigMessage -> {
            // isShowTvAuthButton becomes true for any config, even when enableAuth is false.
            state.copy(
                isEnableAuth = msg.config.enableAuth,
                isShowTvAuthButton = true
            )
        }
    }
}
