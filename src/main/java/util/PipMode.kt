package util

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build

/** Puts the activity into picture-in-picture, where the system has it (Android 8.0 and later). */
fun Activity.enterPipMode(enabled: Boolean) {
    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }
}
