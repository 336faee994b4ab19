/*
 * Wraps a QrAuthComponent as a QrRoot child, exposing it as ComponentHandle.
 */
package app.component3

import app.auth.qr.QrRoot
import app.auth.qr.QrAuthComponent

class CoreComponentHolder(component: QrAuthComponent) : QrRoot.Child() {
    val handle: ComponentHandle = component
}
