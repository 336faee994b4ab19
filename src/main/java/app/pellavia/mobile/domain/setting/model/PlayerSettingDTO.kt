/*
 * Player preferences with defaults: picture-in-picture, volume and brightness gestures and both
 * double-tap actions are on, and the default stream quality is SD.
 */
package app.pellavia.mobile.domain.setting.model

import app.pellavia.mobile.domain.player.model.StreamQuality

data class PlayerSettingDTO(
    val isPipEnable: Boolean = true,
    val defaultStreamQuality: StreamQuality = StreamQuality.SD,
    val gestureVolumeEnable: Boolean = true,
    val gestureBrightnessEnable: Boolean = true,
    val doubleTapToPlay: Boolean = true,
    val doubleTapForward: Boolean = true
)
