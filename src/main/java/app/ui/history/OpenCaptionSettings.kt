/*
 * Opens the system captioning settings screen from a Context held as the bound receiver of a
 * function reference.
 */
package app.ui.history

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OpenCaptionSettings(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val context = receiver as Context
        // Only a missing handler activity is caught and logged; any other failure propagates.
        try {
            context.startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
