/*
 * Holds video-player preferences as immutable flags with defaults, where quality and scale
 * defaults come from shared default objects, and picture-in-picture is on while automatic
 * picture-in-picture is off by default.
 */
package settings.model

import app.stream2.StreamQuality
import app.stream2.StreamQualityDefaults

data class PlayerSetting(
    val isPipEnable: Boolean = true,
    val defaultStreamQuality: StreamQuality = StreamQualityDefaults.defaultQuality,
    val defaultVideoScale: VideoScale = ExoPlayerVideoScaleDefaults.defaultVideoScale,
    val gestureVolumeEnable: Boolean = true,
    val pitchToZoom: Boolean = true,
    val gestureBrightnessEnable: Boolean = true,
    val doubleTapToPlay: Boolean = true,
    val doubleTapForward: Boolean = true,
    val autoplay: Boolean = true,
    val autoPip: Boolean = false,
    val subtitles: Boolean = false
)
