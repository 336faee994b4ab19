/*
 * Sends the QR component's current code to its application store as a QrCodeIntent, reading the
 * code at call time.
 */
package app.component

import app.account.store.QrCodeIntent
import app.auth.qr.QrAuthComponent
import app.component3.ComponentHandle

internal class EmitStateCoroutine(private val viewModel: ComponentHandle) {
    fun run() {
        // Throws ClassCastException unless the handle is a QrAuthComponent.
        val qrComponent = viewModel as QrAuthComponent
        qrComponent.applicationStore.sendIntent(QrCodeIntent(qrComponent.code))
    }
}
