/*
 * Maps a kind number to one click handler: kinds 0 and 1 both go back, 2 completes the QR flow,
 * and any other kind emits QrRoot.Output.Close.
 */
package app.component

import app.auth.qr.OutputHandler
import app.auth.qr.QrAuthComponent
import app.auth.qr.QrRoot

internal class NavigationClickAction(
    private val receiver: Any,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The receiver is cast in each branch, so kinds 0 to 2 need a QrAuthComponent and any
        // other kind needs an OutputHandler, or invoke throws ClassCastException.
        when (kind) {
            0 -> (receiver as QrAuthComponent).onBackClick()
            1 -> (receiver as QrAuthComponent).onBackClick()
            2 -> (receiver as QrAuthComponent).onComplete()
            else -> (receiver as OutputHandler).output(QrRoot.Output.Close)
        }
    }
}
