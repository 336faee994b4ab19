package app.pellavia.mobile.feat.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.pellavia.mobile.R

/**
 * Authorises the scanned key and shows the outcome; the button goes back.
 */
@Composable
internal fun AuthContent(fragment: PellaviaTvAuthFragment) {
    val viewModel = fragment.viewModel
    val authCode = fragment.args.authCode
    LaunchedEffect(authCode) { viewModel.authorize(authCode) }
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.weight(1f))
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Text(
                stringResource(if (state.isSuccess) R.string.msg_success else R.string.msg_auth_qr_authorize_error),
                Modifier.fillMaxWidth().padding(32.dp, 24.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
        }
        Button(onClick = { fragment.findNavController().popBackStack() }, modifier = Modifier.fillMaxWidth().padding(16.dp, 32.dp)) {
            Text(stringResource(R.string.msg_continue))
        }
        Spacer(Modifier.weight(1f))
    }
}
