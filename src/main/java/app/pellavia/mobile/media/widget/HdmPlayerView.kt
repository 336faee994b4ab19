package app.pellavia.mobile.media.widget

import android.content.Context
import android.util.AttributeSet
import app.pellavia.mobile.media.helpers.BrightnessReactor
import com.google.android.exoplayer2.ui.StyledPlayerView
import player.controls.ControlsListener

/**
 * The player's view: ExoPlayer's styled player view with the player settings' gesture switches,
 * the screen brightness it controls and the listener of its controls.
 */
class HdmPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StyledPlayerView(context, attrs) {

    var brightnessReactor: BrightnessReactor? = null
        private set
    var controlsListener: ControlsListener? = null
        private set
    var brightnessGestureEnabled = true
        private set
    var volumeGestureEnabled = true
        private set
    var pitchToZoomEnabled = true
        private set
    var doubleTapEnabled = true
        private set

    fun setBrightnessReactor(reactor: BrightnessReactor) { brightnessReactor = reactor }
    fun setBrightnessGestureEnabled(enabled: Boolean) { brightnessGestureEnabled = enabled }
    fun setVolumeGestureEnabled(enabled: Boolean) { volumeGestureEnabled = enabled }
    fun setPitchToZoomEnabled(enabled: Boolean) { pitchToZoomEnabled = enabled }
    fun setDoubleTapEnabled(enabled: Boolean) { doubleTapEnabled = enabled }
    fun setControllerVisibilityListener(listener: ControlsListener) { controlsListener = listener }

    /** Lets go of the controls before the view leaves the screen. */
    fun release() = hideController()
}
