/*
 * Executor that, on each bootstrap action, loads settings and then launches coroutines to forward
 * auth-state and settings flows as messages, check for an app update, refresh the account when
 * needed and load messages. Each intent runs in its own coroutine. Device register or unregister
 * results become labels, a profile fetch becomes a message, and the other intents trigger a data
 * sync or a login label. State changes only through dispatched messages, while one-off events go
 * out through publish.
 */
package app.account.store

import app.account.AccountState
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class MainViewModel(
    private val stateHolder: ApplicationStoreProvider
) : CoroutineExecutor<AccountIntent, Unit, State, AccountMessage, AccountEvent>() {

    /**
     * load() runs synchronously first. The five launches then run concurrently in the executor
     * scope, with no ordering among them.
     */
    override fun executeAction(action: Unit, getState: () -> State) {
        stateHolder.settingRepository
            .load()

        scope.launch {
            stateHolder
                .accountStateUseCase
                .observeAuthState()
                .collectLatest {
                    postResult(it)
                }
        }

        scope.launch {
            stateHolder
                .settingRepository
                .getSettingsFlow()
                .collectLatest {
                    postAction(ConfigMessage(it))
                }
        }

        scope.launch {
            hasActiveSession()
        }

        scope.launch {
            if (stateHolder.accountRepository
                    .shouldRefresh()
                    .first()
            ) {
                stateHolder
                    .accountRepository
                    .refresh()
            }
        }

        scope.launch {
            stateHolder
                .applicationRepository
                .loadCrossrefMessages()
        }
    }

    override fun executeIntent(intent: AccountIntent, getState: () -> State) {
        scope.launch {
            when {
                intent is ContentIdIntent -> {
                    val register =
                        stateHolder.authRepository.registerDevice(intent.id)
                    if (register.isSuccess) {
                        // The refresh completes before LogoutLabel is published, because both run
                        // in the same coroutine.
                        stateHolder.accountRepository.refresh()
                        showLabel(LogoutLabel)
                    } else {
                        register.exceptionOrNull()?.let {
                            showLabel(
                                AccountError(
                                    it.message ?: it.localizedMessage ?: it.toString()
                                )
                            )
                        }
                    }
                }

                intent == PlaylistState -> {
                    stateHolder.logoutUseCase.syncUserData()
                }

                intent is QrCodeIntent -> {
                    val result =
                        stateHolder.authRepository.unregisterDevice(intent.qrCode)
                    if (result.isSuccess) {
                        showLabel(LogoutLabel)
                    }
                    // exceptionOrNull is null on success, so at most one of the two labels is
                    // published.
                    result.exceptionOrNull()?.let {
                        showLabel(AccountError(it.message ?: it.localizedMessage ?: it.toString()))
                    }
                }

                intent == NoOpClickAction -> {
                    stateHolder.authRepository.fetchProfile()
                        .onSuccess {
                            dispatch(AuthQrMessage(it))
                        }
                }


                intent == CollectSuspendLambda -> {
                    showLabel(LoginLabel)
                }
            }

        }
    }

    suspend fun hasActiveSession() {
        val update =
            stateHolder.getNewUpdatesUseCase.checkForUpdate().getOrNull()
        // A failed check, or a null result, dispatches false.
        dispatch(AvailableUpdateMessage(update?.isUpdateAvailable == true))
    }

    fun postResult(it: AccountState) {
        // A null account maps to ClickIntent. Otherwise the account is wrapped in
        // AccountAuthState.
        it.account?.let {
            dispatch(AuthStateMessage(AccountAuthState(it)))
        } ?: dispatch(AuthStateMessage(ClickIntent))
    }

    private fun postAction(action: ConfigMessage) {
        dispatch(action)
    }

    private fun showLabel(label: AccountEvent) {
        publish(label)
    }
}
