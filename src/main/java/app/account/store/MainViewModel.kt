package app.account.store

import app.account.AccountState
import app.store.AbstractIntentStore
import app.util.requireValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class MainViewModel(
    private val stateHolder: AccountDependencies
) : AbstractIntentStore<Unit>() {

    /**
     * Each launch below runs on its own in scope, so their callbacks can arrive in any order and
     * one failing does not stop the others.
     */
    override fun handleAction(action: Unit, getState: () -> Unit) {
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
            // Only the first value of shouldRefresh is read, so this check runs once per
            // handleAction call, not on every later emission.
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

    override fun handleIntent(intent: PlaylistDataResponse, getState: () -> Unit) {
        scope.launch {
            // There is no else branch, so any other intent does nothing.
            when {
                intent is ContentIdIntent -> {
                    val register =
                        stateHolder.authRepository.registerDevice(intent.contentId)
                    if (register.isSuccess) {
                        stateHolder.accountRepository.refresh()
                        showLabel(DataStoreError)
                    } else {
                        // A failure is shown only when exceptionOrNull returns a throwable.
                        register.exceptionOrNull()?.let {
                            showLabel(
                                AccountError(
                                    it.message ?: it.localizedMessage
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
                        showLabel(DataStoreError)
                    }
                    // exceptionOrNull is null on success, so only one of the two labels is ever
                    // shown for a result.
                    result.exceptionOrNull()?.let {
                        showLabel(AccountError(it.message ?: it.localizedMessage))
                    }
                }

                intent == NoOpClickAction -> {
                    stateHolder.authRepository.fetchProfile()
                        .onSuccess {
                            sendToCallbacks(ContentCardCatalogKey(it))
                        }
                }


                intent == CollectSuspendLambda -> {
                    showLabel(ContentDetail)
                }
            }

        }
    }

    suspend fun hasActiveSession() {
        val update =
            stateHolder.getNewUpdatesUseCase.checkForUpdate().getOrNull()
        // A failed or empty update check gives null, which is reported the same as no update being
        // available.
        sendToCallbacks(RatingEffect(update?.isUpdateAvailable == true))
    }

    private fun postResult(it: AccountState) {
        // A null account is sent as ClickIntent.
        it.account?.let {
            sendToCallbacks(AuthStateMessage(AccountAuthState(it)))
        } ?: sendToCallbacks(AuthStateMessage(ClickIntent))
    }

    private fun postAction(action: ConfigMessage) {
        sendToCallbacks(action)
    }

    private fun showLabel(label: ServiceModules) {
        callbacks.requireValue().onLabel(label)
    }
}
