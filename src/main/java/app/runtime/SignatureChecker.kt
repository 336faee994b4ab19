/*
 * Compares the hash of the app's first signing certificate with a fixed expected value.
 * signatureHashes reads the certificates through PackageManager and hashes each one, and
 * hasExpectedSignature checks the first entry of that list.
 */
package app.runtime

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.category.CategoryDefaults
import app.pellavia.util.AppUtils

internal object SignatureChecker {

    private val expectedSignature: String = AppUtils.decodeBase64Utf8()

    fun signatureHashes(context: Context): ArrayList<String> {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        // Missing signatures yield an empty list, which makes hasExpectedSignature return false.
        val signatures: Array<Signature> = packageInfo.signatures ?: emptyArray()
        return ArrayList<String>(signatures.size).apply {
            signatures.forEach { signature ->
                add(CategoryDefaults.hash(signature.toByteArray()))
            }
        }
    }

    // Only the first signing certificate is compared.
    fun hasExpectedSignature(context: Context): Boolean {
        val firstSignature = signatureHashes(context).firstOrNull() ?: return false
        return expectedSignature == firstSignature
    }
}
