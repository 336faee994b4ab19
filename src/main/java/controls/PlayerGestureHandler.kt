package controls

import android.media.AudioManager
import app.pellavia.mobile.media.widget.HdmPlayerView

/**
 * What the player's gestures act on: the player view with its brightness and volume bars, and the
 * device's volume steps. The volume bar starts at the current volume.
 */
class PlayerGestureHandler(val player: HdmPlayerView) {
    val deviceVolume: Int = player.audioReactor.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    init {
        val volume = player.audioReactor.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (deviceVolume > 0) player.volumeProgressBar.progress = volume * player.maxGestureLength / deviceVolume
    }
}
