/*
 * Screen holding a QrRoot component; data class equality compares that component alone.
 */
package app.report4

import app.auth.qr.QrRoot

data class AuthTvScreen(
    val component: QrRoot,
) : Screen()
