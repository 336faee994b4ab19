/*
 * Turns each AccountMessage into a new State by copying the current one with only the fields that
 * message carries changed.
 */
package app.account.store

import com.arkivanov.mvikotlin.core.store.Reducer

object ApplicationReducer : Reducer<State, AccountMessage> {
    override fun State.reduce(
        msg: AccountMessage
    ): State = when (msg) {
        is AvailableUpdateMessage -> {
            copy(isAvailableUpdate = msg.availableUpdate)
        }

        is AuthStateMessage -> {
            copy(authState = msg.authState)
        }

        is AuthQrMessage -> {
            copy(authQr = msg.authQr)
        }

        is ConfigMessage -> {
            // A config message also always turns the TV auth button on, whatever the config holds.
            copy(
                isEnableAuth = msg.config.enableAuth,
                isShowTvAuthButton = true
            )
        }
    }
}
