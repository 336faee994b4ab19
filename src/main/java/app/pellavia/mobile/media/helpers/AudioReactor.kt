package app.pellavia.mobile.media.helpers

import android.content.Context
import android.media.AudioManager

/** The device's audio service, whose music stream volume the player's volume gesture sets. */
class AudioReactor(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
