/*
 * Intent sent to the account store, carrying a QR code string.
 */
package app.account.store

class QrCodeIntent(
    val qrCode: String
) : AccountIntent()
