package app.auth.qr

import app.account.store.AccountError
import app.account.store.ApplicationStoreWrapper
import app.account.store.LogoutLabel
import app.component.MainDispatchCoroutine
import app.component3.ComponentHandle
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the authorisation of a scanned code hands to the TV sign-in root. */
sealed class QrNextEvent {
    /** The user is done with the result; [success] tells whether the TV was authorised. */
    data class QrNextState(val success: Boolean) : QrNextEvent()
}

/** While [isLoading] the request is on its way; then [isSuccess] tells its outcome. */
data class QrAuthState(val isLoading: Boolean = true, val isSuccess: Boolean = false)

/**
 * Authorises the TV session of the scanned [code] with the signed-in account as soon as it is
 * created, and shows the outcome.
 */
class QrAuthComponent(
    componentContext: ComponentContext,
    store: ApplicationStoreWrapper,
    authCode: String,
    private val output: (QrNextEvent) -> Unit,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext, ComponentHandle {
    val applicationStore = store
    val code = authCode

    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val _state = MutableStateFlow(QrAuthState())
    val state: StateFlow<QrAuthState> = _state

    init {
        lifecycle.doOnDestroy { scope.cancel() }
        scope.launch {
            // The store answers the authorisation with LogoutLabel, or with an AccountError.
            applicationStore.labels.collect { label ->
                when (label) {
                    LogoutLabel -> _state.value = QrAuthState(isLoading = false, isSuccess = true)
                    is AccountError -> _state.value = QrAuthState(isLoading = false, isSuccess = false)
                    else -> Unit
                }
            }
        }
        scope.launch { MainDispatchCoroutine(this@QrAuthComponent).run() }
    }

    fun onBackClick() = onBack()

    fun onComplete() = output(QrNextEvent.QrNextState(_state.value.isSuccess))
}
