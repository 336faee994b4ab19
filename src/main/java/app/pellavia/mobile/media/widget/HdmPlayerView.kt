package app.pellavia.mobile.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.pellavia.mobile.media.databinding.PlayerControlBarsBinding
import app.pellavia.mobile.media.helpers.AudioReactor
import app.pellavia.mobile.media.helpers.BrightnessReactor
import com.google.android.exoplayer2.ui.StyledPlayerView
import controls.PlayerGestureHandler
import gesture.PlayerGestureListener
import player.controls.ControlsListener

/**
 * The player's view: ExoPlayer's styled player view with the player settings' gesture switches,
 * the screen brightness and the volume that its swipes set (with their bars), the taps, double
 * taps and pinches that its gesture listener reads, and the listener of its controls.
 */
class HdmPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StyledPlayerView(context, attrs) {

    var brightnessReactor: BrightnessReactor? = null
        private set
    val audioReactor = AudioReactor(context)
    var controlsListener: ControlsListener? = null
        private set
    var brightnessGestureEnabled = true
        private set
    var volumeGestureEnabled = true
        private set
    var zoomGestureEnabled = true
        private set
    var doubleTapEnabled = true
        private set

    private val bars = PlayerControlBarsBinding.inflate(LayoutInflater.from(context))
    val brightnessLayout: RelativeLayout get() = bars.brightnessRelativeLayout
    val brightnessProgressBar: ProgressBar get() = bars.brightnessProgressBar
    val brightnessIconView: ImageView get() = bars.brightnessImageView
    val volumeLayout: RelativeLayout get() = bars.volumeRelativeLayout
    val volumeProgressBar: ProgressBar get() = bars.volumeProgressBar
    val volumeIconView: ImageView get() = bars.volumeImageView

    /** The swipe length in pixels that runs a bar from empty to full. */
    val maxGestureLength = 1000

    val gestureListener = PlayerGestureListener(this, this)
    val gestureDetector = GestureDetector(context, gestureListener)
    val scaleGestureDetector = ScaleGestureDetector(context, gestureListener)

    init {
        brightnessProgressBar.max = maxGestureLength
        volumeProgressBar.max = maxGestureLength
        addView(bars.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        gestureListener.callback = PlayerGestureHandler(this)
        setOnTouchListener(gestureListener)
    }

    fun setBrightnessReactor(reactor: BrightnessReactor) { brightnessReactor = reactor }
    fun setBrightnessGestureEnabled(enabled: Boolean) { brightnessGestureEnabled = enabled }
    fun setVolumeGestureEnabled(enabled: Boolean) { volumeGestureEnabled = enabled }
    fun setPitchToZoomEnabled(enabled: Boolean) { zoomGestureEnabled = enabled }
    fun setDoubleTapEnabled(enabled: Boolean) { doubleTapEnabled = enabled }
    fun setControllerVisibilityListener(listener: ControlsListener) { controlsListener = listener }

    /** Lets go of the controls before the view leaves the screen. */
    fun release() = hideController()
}
