package app.signin

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.o0_2
import app.lifecycle.ContextUtils
import app.logging.AppLog
import app.util.set
import app2.ActivityLauncherWrapper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import feature.account.AccountStateHolder
import feature.account.PlaylistState
import feature.account.SignInEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LifecycleSignInCollector(
    private val lifecycleOwner: o0_2,
    private val viewModel: AccountStateHolder,
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val signInLauncher: ActivityLauncherWrapper
) {
    suspend fun collect() {
        // Collection is restarted by ContextUtils.repeatOnLifecycle, with this owner and DESTROYED
        // passed in.
        ContextUtils.repeatOnLifecycle(lifecycleOwner, Lifecycle.State.DESTROYED) {
            launch {
                // collectLatest cancels the handling of an older event as soon as a newer one
                // arrives.
                viewModel.state.collectLatest { event ->
                    when (event) {
                        SignInEvent.Failure -> {
                            // Clear the loading flag so the progress state does not stay on after
                            // a failure.
                            loadingState set false
                            Toast.makeText(context, "Что то пошло не так, сообщите нам о проблеме", Toast.LENGTH_SHORT).show()
                        }
                        SignInEvent.Dismiss -> {
                            // Emits the same PlaylistState as BackPressHandler, so dismissing and
                            // pressing back lead to the same state.
                            viewModel.output(PlaylistState)
                        }
                        SignInEvent.Start -> {
                            // Requests a server auth code and the email on top of the default
                            // sign-in scopes.
                            val opt = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .requestEmail()
                                .build()

                            val signIn = GoogleSignIn.getClient(context, opt).signInIntent
                            // A failure to launch is logged and shown as a toast, so it does not
                            // escape and end this collection.
                            runCatching { signInLauncher.launcher(signIn) }
                                .onFailure {
                                    AppLog.info("----> Exception while trying to launch Google Sign-In")
                                    AppLog.error(it)
                                    Toast.makeText(context, "Что то пошло не так, сообщите нам о проблеме (Internal code)", Toast.LENGTH_SHORT).show()
                                }
                        }
                    }
                }
            }
        }
    }
}
