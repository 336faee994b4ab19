/*
 * Shows the sign-in screen and runs the Google sign-in round trip. The button sets loading and
 * sends CollectSuspendLambda to the account store. LifecycleSignInCollector, started with the
 * component, receives the launcher, context and loading flag. The launcher's callback turns a
 * successful result into a ContentIdIntent carrying the server auth code. Every failed path in the
 * callback clears the loading flag that the button and collector share. Errors become a dialog or
 * a toast, chosen by status code.
 */
package app.signin

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.store.CollectSuspendLambda
import app.account.store.ContentIdIntent
import app.pellavia.mobile.R
import app.signin.ContinueWithoutAuthButton.Content
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import feature.account.AccountStateHolder

/**
 * The sign-in screen: signing in with Google, or going on without an account.
 */
@Composable
fun SignInScreen(component: AccountStateHolder) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the flag across recompositions but does not save it, so it is false again if
    // the composition is recreated.
    val loading = remember { mutableStateOf(false) }
    // The result code is never checked; only a null data intent is handled as no result.
    val signInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val data = activityResult.data
        if (data != null) {
            try {
                // getResult throws ApiException on a failed sign-in, and only that type is
                // caught here. A null result intent or a null server auth code ends
                // silently, with no callback and no toast.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                val serverAuthCode = account.serverAuthCode
                // On success loading stays true, so the spinner keeps showing while the store
                // handles the auth code.
                if (serverAuthCode != null) {
                    component.applicationStore.sendIntent(ContentIdIntent(serverAuthCode))
                } else {
                    loading.value = false
                }
            } catch (e: ApiException) {
                loading.value = false
                showSignInError(context, e.statusCode)
            }
        } else {
            loading.value = false
        }
    }
    // Keyed on component, the collector restarts only when a different component is passed, not on
    // recomposition.
    LaunchedEffect(component) {
        LifecycleSignInCollector(lifecycleOwner, component, context, loading, signInLauncher).collect()
    }
    // System back and the text button each get a BackPressHandler built from the same component.
    BackHandler(onBack = BackPressHandler(component))
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While loading, the spinner takes the place of the sign-in button, so a second sign-in
        // cannot be started from here.
        if (loading.value) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = {
                    loading.value = true
                    component.applicationStore.sendIntent(CollectSuspendLambda)
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.other_title_sign_in))
            }
        }
        // The text button stays visible during loading, so the user can still leave mid sign-in.
        TextButton(onClick = BackPressHandler(component), modifier = Modifier.padding(top = 16.dp)) {
            Content()
        }
    }
}

/**
 * Codes 2 and 3 get the Play services resolution dialog. 7, 22, 14 and 15 all show the same
 * lost-connection message, and any other code is shown as a number inside the unknown-error text.
 */
private fun showSignInError(context: Context, statusCode: Int) {
    when (statusCode) {
        2, 3 -> {
            // The error dialog needs an Activity. If the context chain holds none, codes 2 and 3
            // show nothing at all.
            val activity = context.findActivity()
            if (activity != null) {
                // The status code doubles as the request code. getErrorDialog may return null, so
                // nothing is shown in that case.
                GoogleApiAvailability.getInstance().getErrorDialog(activity, statusCode, statusCode)?.show()
            }
        }
        22, 7, 14, 15 -> Toast.makeText(context, R.string.msg_lost_internet_connection, Toast.LENGTH_SHORT).show()
        10 -> Toast.makeText(context, R.string.auth_unofficial_client, Toast.LENGTH_SHORT).show()
        12500 -> Toast.makeText(context, R.string.auth_google_services_not_installed, Toast.LENGTH_SHORT).show()
        else -> Toast.makeText(context, context.getString(R.string.auth_unknown_error, statusCode.toString()), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Unwraps ContextWrapper base contexts until an Activity turns up; tailrec turns the recursion
 * into a loop. For example, a ContextThemeWrapper whose base is the activity yields that activity
 * after one step. A chain that ends in a non-wrapper gives null.
 */
private tailrec fun Context.findActivity(): android.app.Activity? = when (this) {
    is android.app.Activity -> this
    is android.content.ContextWrapper -> baseContext.findActivity()
    else -> null
}
