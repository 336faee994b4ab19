/*
 * Holds an OutputHandler so it can act as a QrRoot child.
 */
package app.component3

import app.auth.qr.QrRoot
import app.auth.qr.OutputHandler

class StoreComponentHolder(val component: OutputHandler) : QrRoot.Child()
