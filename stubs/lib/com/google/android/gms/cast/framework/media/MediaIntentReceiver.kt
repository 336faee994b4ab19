// Stand-in for com.google.android.gms.cast.framework.media.MediaIntentReceiver
// (play-services-cast-framework, not served by the registry): the actions that the cast media
// notification can hold.
package com.google.android.gms.cast.framework.media

open class MediaIntentReceiver {
    companion object {
        const val ACTION_TOGGLE_PLAYBACK =
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"
        const val ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING"
    }
}
