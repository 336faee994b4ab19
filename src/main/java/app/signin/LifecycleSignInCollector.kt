/*
 * Reacts to sign-in events from the account state holder while the given lifecycle is at least
 * started. For each event, it either clears the caller's loading flag and shows a toast on
 * failure, emits Close on dismiss, or builds a Google sign-in intent and hands it to the result
 * launcher on start. The collector only launches the intent and never reads its result.
 */
package app.signin

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import feature.account.AccountAuth
import feature.account.AccountStateHolder
import feature.account.SignInEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class LifecycleSignInCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AccountStateHolder,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val signInLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * Must run in a coroutine and suspends until that coroutine is cancelled or the lifecycle is
     * destroyed, since repeatOnLifecycle returns only then.
     */
    suspend fun collect() {
        // Collection runs while the screen is started and is restarted when it starts again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // collectLatest would cancel an unfinished handler when a newer event arrives, but
                // none of these handlers suspend, so each one runs to the end.
                viewModel.events.collectLatest { event ->
                    when (event) {
                        SignInEvent.Failure -> {
                            // Resets the loading flag owned by the caller, because the failed
                            // attempt is over.
                            loadingState.value = false
                            Toast.makeText(context, "Что то пошло не так, сообщите нам о проблеме", Toast.LENGTH_SHORT).show()
                        }
                        SignInEvent.Dismiss -> {
                            // Emits the same Close as BackPressHandler, so dismissing and
                            // pressing back lead to the same state.
                            viewModel.output(AccountAuth.Output.Close)
                        }
                        SignInEvent.Start -> {
                            // Asks for a server auth code and the email address on top of the
                            // default sign-in options.
                            val opt = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .requestEmail()
                                .build()

                            val signIn = GoogleSignIn.getClient(context, opt).signInIntent
                            // runCatching stops an exception from launch from cancelling the
                            // collection, so later events are still handled. The loading flag is
                            // not changed on this path.
                            runCatching { signInLauncher.launch(signIn) }
                                .onFailure {
                                    Timber.i("----> Exception while trying to launch Google Sign-In")
                                    Timber.e(it)
                                    Toast.makeText(context, "Что то пошло не так, сообщите нам о проблеме (Internal code)", Toast.LENGTH_SHORT).show()
                                }
                        }
                    }
                }
            }
        }
    }
}
