package tvauthmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.store.AccountError
import app.account.store.ApplicationStoreWrapper
import app.account.store.LogoutLabel
import app.account.store.QrCodeIntent
import app.auth.qr.QrAuthState
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Authorises the TV session of a scanned sign-in key with the signed-in account.
 */
class TvAuthViewModel(private val applicationStore: ApplicationStoreWrapper) : ViewModel() {

    private val _state = MutableStateFlow(QrAuthState())
    val state: StateFlow<QrAuthState> = _state

    private var authCode: String? = null

    init {
        viewModelScope.launch {
            // The store answers the authorisation with LogoutLabel, or with an AccountError.
            applicationStore.labels.collect { label ->
                when (label) {
                    LogoutLabel -> _state.value = QrAuthState(isLoading = false, isSuccess = true)
                    is AccountError -> _state.value = QrAuthState(isLoading = false, isSuccess = false)
                    else -> Unit
                }
            }
        }
    }

    /** Sends [code] once; a screen shown again for the same key does not authorise it twice. */
    fun authorize(code: String) {
        if (code == authCode) return
        authCode = code
        _state.value = QrAuthState()
        applicationStore.sendIntent(QrCodeIntent(code))
    }
}
