package app.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import fk.ScannerRef
import h3.IdGenerator
import app.auth.qr.DetailEvent

@Composable
fun Content(component: DetailEvent) {
    var scanner: ScannerRef? = remember<ScannerRef?> { null }
    var visible by remember { mutableStateOf(true) }
    var code by remember { mutableStateOf("") }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context -> ScannerRef(context).also { scanner = it } },
            modifier = Modifier.fillMaxSize()
        )
        // Drawn after the AndroidView, so the Box stacks it above the scanner.
        if (visible) {
            IdGenerator.Loading()
        }
    }
    DisposableEffect(scanner) {
        scanner?.onResult = { code = it }
        // Detach the callback so the scanner stops writing into this screen's state once disposed.
        onDispose { scanner?.onResult = null }
    }
    // Reruns only when code changes, so one value scanned twice in a row is submitted once; the
    // empty start value is never submitted.
    LaunchedEffect(code) {
        if (code.isNotEmpty()) component.submit(code)
    }
    LaunchedEffect(scanner) {
        // Hide the indicator once the scanner has been created
        if (scanner != null) visible = false
    }
}
