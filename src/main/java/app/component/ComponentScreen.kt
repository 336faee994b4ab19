/*
 * Shows a full-screen camera code scanner with a centered spinner and passes decoded text to the
 * handler. The view factory builds the CodeScanner and stores it in state, which reruns both
 * scanner-keyed effects: one attaches the callback and starts the preview, the other hides the
 * spinner.
 */
package app.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.qr.CodeReceivedHandler
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback

object ComponentScreen {
@Composable
fun Content(component: CodeReceivedHandler) {
    var scanner by remember { mutableStateOf<CodeScanner?>(null) }
    var visible by remember { mutableStateOf(true) }
    var code by remember { mutableStateOf("") }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context -> CodeScannerView(context).also { scanner = CodeScanner(context, it) } },
            modifier = Modifier.fillMaxSize()
        )
        if (visible) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
    DisposableEffect(scanner) {
        // The callback only writes state, so the handler is called from the code-keyed effect.
        scanner?.decodeCallback = DecodeCallback { code = it.text }
        scanner?.startPreview()
        // Runs when the scanner key changes or the screen leaves composition, detaching the
        // callback and releasing the scanner's resources.
        onDispose {
            scanner?.decodeCallback = null
            scanner?.releaseResources()
        }
    }
    // Keyed on the text, so scanning the same code twice in a row does not call the handler again,
    // and the initial empty string is skipped.
    LaunchedEffect(code) {
        if (code.isNotEmpty()) component.onCodeReceived(code)
    }
    LaunchedEffect(scanner) {
        // Hide the indicator once the scanner has been created
        if (scanner != null) visible = false
    }
}
}
