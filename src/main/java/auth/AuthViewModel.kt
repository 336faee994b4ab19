package auth

import androidx.lifecycle.ViewModel
import app.account.store.ApplicationStoreWrapper
import feature.account.AccountStateHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Signing in with Google; [close] tells the screen that the user is signed in or went on without
 * an account.
 */
class AuthViewModel(applicationStore: ApplicationStoreWrapper) : ViewModel() {

    private val closeChannel = Channel<Unit>(Channel.CONFLATED)
    val close: Flow<Unit> = closeChannel.receiveAsFlow()

    val component = AccountStateHolder(applicationStore) { closeChannel.trySend(Unit) }
}
