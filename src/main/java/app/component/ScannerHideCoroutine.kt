/*
 * Waits one second, then clears the visibility flag and hides the scanner, or does nothing if no
 * controller exists by then.
 */
package app.component

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import scanner.ScannerController

internal class ScannerHideCoroutine(
    private val scannerRef: Ref.ObjectRef<ScannerController?>,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(1000L)
        // The reference is read after the delay, so a controller stored during that second is
        // still hidden.
        val scannerController = scannerRef.element
        if (scannerController != null) {
            visibleState.value = false
            scannerController.hide()
        }
    }
}
