/*
 * When the effect enters composition, it posts a CallbackAdapter tied to the Boolean state to the
 * scanner, if there is one, and returns a DisposableAction over the same scanner reference.
 */
package app.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app2.CallbackAdapter
import app2.DisposableAction
import kotlin.jvm.internal.Ref
import scanner.ScannerController

internal class ScannerDisposableEffect(
    private val scannerRef: Ref.ObjectRef<ScannerController?>,
    private val state: MutableState<Boolean>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The safe call skips the post when no controller has been stored in the reference, but
        // the DisposableAction is still returned.
        scannerRef.element?.post(CallbackAdapter(state, 26))
        return DisposableAction(scannerRef, 7)
    }
}
