/*
 * Holds a CodeReceivedHandler so it can act as a QrRoot child.
 */
package app.component3

import app.auth.qr.QrRoot
import app.auth.qr.CodeReceivedHandler

class ServiceComponentHolder(val component: CodeReceivedHandler) : QrRoot.Child()
