package app.pellavia.mobile.feat.auth

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.Navigation
import app.signin.SignInScreen
import auth.AuthViewModel

/**
 * The sign-in screen; once the user is signed in or goes on without an account, the screen
 * closes.
 */
@Composable
internal fun AuthContent(viewModel: AuthViewModel, hostView: View) {
    LaunchedEffect(viewModel) {
        viewModel.close.collect { Navigation.findNavController(hostView).popBackStack() }
    }
    SignInScreen(viewModel.component)
}
