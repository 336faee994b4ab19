/*
 * Runs the sign-in for the key taken from the fragment's arguments and renders the view model's
 * state as the result screen.
 */
package app.pellavia.mobile.feat.sync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import app.auth.qr.QrAuthResult

/**
 * Authorises the scanned key and shows the outcome; the button goes back.
 */
@Composable
internal fun AuthContent(fragment: PellaviaTvAuthFragment) {
    val viewModel = fragment.viewModel
    val authCode = fragment.args.authCode
    // Keyed on the code, so authorisation runs once per key rather than on each recomposition.
    LaunchedEffect(authCode) { viewModel.authorize(authCode) }
    val state by viewModel.state.collectAsState()
    QrAuthResult(state) { fragment.findNavController().popBackStack() }
}
