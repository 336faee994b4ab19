/*
 * Composes the TV sign-in screens. The root shows the top child of the stack with an animation.
 * The guide gets camera permission before it hands over to the scanner. The authorisation screen
 * follows QrAuthComponent's state flow: a progress indicator first, then a success or error text,
 * with a continue button built by NavigationClickAction from the component.
 */
package app.auth.qr

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.component.NavigationClickAction
import app.component.StackRowRenderer
import app.pellavia.mobile.R
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

/**
 * Signing in a TV: the guide, the scanner and the authorisation, the top one shown.
 */
@Composable
fun QrRootContent(component: QrRoot, modifier: Modifier = Modifier) {
    // The stack is declared with a star configuration type, and the cast only names it Any so
    // Children and stackAnimation accept it. Generic types are erased at run time, so nothing is
    // checked here.
    @Suppress("UNCHECKED_CAST")
    Children(
        component.childStack as com.arkivanov.decompose.value.Value<com.arkivanov.decompose.router.stack.ChildStack<Any, QrRoot.Child>>,
        modifier,
        stackAnimation<Any, QrRoot.Child>(true, StackRowRenderer.HEADER_CONTENT),
        StackRowRenderer.ROW_CONTENT,
    )
}

/**
 * The guide: what to open on the TV and the button that opens the scanner once the camera may be
 * used.
 */
@Composable
fun QrGuideScreen(component: OutputHandler) {
    val context = LocalContext.current
    // The result arrives after the system dialog closes: granted opens the scanner, refused shows
    // a short toast instead.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) component.onScan() else Toast.makeText(context, R.string.msg_camera_unavailable, Toast.LENGTH_SHORT).show()
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 24.dp)) {
        Text(
            stringResource(R.string.msg_pellavia_tv_guide),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
        // Asks for the permission only when it is not held yet; when it is already granted, the
        // tap goes straight to the scanner.
        Button(
            onClick = {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    component.onScan()
                } else {
                    permission.launch(Manifest.permission.CAMERA)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp, 32.dp),
        ) {
            Text(stringResource(R.string.msg_pellavia_tv_scan_qr))
        }
    }
}

/**
 * The authorisation of a scanned code: a progress indicator while it runs, then its outcome, and
 * the button that goes on.
 */
@Composable
fun QrAuthScreen(component: QrAuthComponent) {
    // The component's flow starts with isLoading true, so the first frame shows the indicator;
    // each later state recomposes the screen.
    val state by component.state.collectAsState()
    QrAuthResult(state, NavigationClickAction(component, 2))
}

/** The outcome of an authorisation in [state]; [onContinue] is the button that goes on. */
@Composable
fun QrAuthResult(state: QrAuthState, onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Equal weights above and below centre the indicator or text, and the button, vertically.
        Spacer(Modifier.weight(1f))
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Reached only once loading is over: isSuccess picks the success text, and anything
            // else picks the authorisation error.
            Text(
                stringResource(if (state.isSuccess) R.string.msg_success else R.string.msg_auth_qr_authorize_error),
                Modifier.fillMaxWidth().padding(32.dp, 24.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
        }
        // The button is shown in both phases, including while the request is still loading.
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth().padding(16.dp, 32.dp)) {
            Text(stringResource(R.string.msg_continue))
        }
        Spacer(Modifier.weight(1f))
    }
}
