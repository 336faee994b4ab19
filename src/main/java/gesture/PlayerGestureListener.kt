/*
 * Passes raw touches on the player to its gesture and scale detectors and reacts to their
 * callbacks. A pinch builds up a factor in scaleFactor between onScaleBegin and onScaleEnd. A
 * vertical scroll on the left or right edge changes window brightness or stream volume and shows
 * the matching layout, and onTouch hides that layout again on release. The tap handlers share
 * doubleTapActive: onDoubleTap sets it and schedules resetRunnable, and until that runs, taps go
 * to the overlay instead of becoming a click on rootView. Pinches and scrolls do nothing while
 * callback is null.
 */
package gesture

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.content.ContextCompat

import app.pellavia.mobile.R
import app.pellavia.mobile.media.widget.HdmPlayerView
import app.pellavia.mobile.media.widget.ytoverlay.YouTubeOverlay

import animation.ViewAnimationUtils

import controls.PlayerGestureHandler

import kotlin.math.max
import kotlin.math.min

/**
 * Turns taps, double taps, pinches and vertical swipes on the player into player actions: the
 * callback's player view takes the swipes and pinches, the overlay the taps of a double tap.
 */
class PlayerGestureListener(
    private val rootView: View,
    private val player: HdmPlayerView,
) : GestureDetector.SimpleOnGestureListener(),
    ScaleGestureDetector.OnScaleGestureListener,
    View.OnTouchListener {
    /**
     * Receives the forwarded taps while a double tap is active; when it is null those taps are
     * consumed without effect.
     */
    var overlay: YouTubeOverlay? = null
    /**
     * Its player supplies the settings, bars and layouts that the pinch, scroll and release
     * handlers use.
     */
    var callback: PlayerGestureHandler? = null

    // Time after which the double tap state is reset
    private var doubleTapDelay: Long = 650

    // State is used to determine if double tap is ongoing
    private var doubleTapActive: Boolean = false

    // A value of scale factor is taken when a scaling gesture is ended
    private var scaleFactor = 1.0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Multiplies in each scale step, clamped to 0.5..2.0, so 2.6 becomes 2.0 and 0.3 becomes
        // 0.5.
        scaleFactor = max(min(scaleFactor * detector.scaleFactor, 2.0f), 0.5f)
        return true
    }

    /**
     * Each pinch starts from 1.0, so the factor from an earlier gesture does not carry over.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleFactor = 1.0f
        return true
    }

    /**
     * Only the final factor counts: 1.3 gives zoom 130 and resize mode 4, while 1.0 or below gives
     * mode 0. Nothing changes when the zoom gesture is disabled.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        callback?.let {
            val zoom = scaleFactor * 100
            val root = (it as PlayerGestureHandler).player
            if (root.zoomGestureEnabled) {
                root.setResizeMode(if (zoom > 100) 4 else 0)
            }
        }
    }

    /**
     * Every event goes to both of the player's detectors first. On release, whichever of the
     * volume and brightness layouts is visible fades out.
     */
    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {
        // Handle TouchEvent
        player.gestureDetector.onTouchEvent(event)
        player.scaleGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            if (callback != null) {
                val root = (callback as PlayerGestureHandler).player
                if (root.volumeLayout.visibility == View.VISIBLE) {
                    ViewAnimationUtils.animateVisibility(root.volumeLayout, false, 200L, 32)
                }
                if (root.brightnessLayout.visibility == View.VISIBLE) {
                    ViewAnimationUtils.animateVisibility(root.brightnessLayout, false, 200L, 32)
                }
            }
        }
        when (event.action) {
            // During down and move, the parent is asked not to intercept, so a scrolling parent
            // cannot take over the swipe; release lifts that request. v must not be null here.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                v!!.parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_UP -> {
                v!!.parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        // Other actions, such as cancel or extra pointers, are reported as handled.
        return true
    }

    override fun onScroll(
        event: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // event is the first down of the scroll, so the region checks below use where the gesture
        // began, not where the finger is now.
        if (event == null) {
            return false
        }
        // The system bar heights are looked up by resource name; if a name is not found, the
        // height is 0 and that edge is not excluded.
        val statusBarId = rootView.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (statusBarId > 0) rootView.context.resources.getDimensionPixelSize(statusBarId) else 0
        val navigationBarId = rootView.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight =
            if (navigationBarId > 0) rootView.context.resources.getDimensionPixelSize(navigationBarId) else 0
        when {
            event.y < statusBarHeight -> {
                // Scrolls starting in the status bar area are ignored
                return false
            }
            event.y > rootView.height - navigationBarHeight -> {
                // Scrolls starting in the navigation bar area are ignored
                return false
            }
            // With a width of 1000 px, scrolls starting at x 200 or less control brightness and
            // those at x 800 or more control volume; scrolls in between do nothing but still
            // return true.
            event.x <= rootView.width / 5.0 -> {
                // Left (20 % of whole width)
                callback?.let {
                    val root = (it as PlayerGestureHandler).player
                    if (root.brightnessGestureEnabled) {
                        val brightnessReactor = root.brightnessReactor
                        if (brightnessReactor != null) {

                            val brightnessSeekbar = root.brightnessProgressBar
                            val max = (brightnessSeekbar.max).toFloat()

                            // Decide the current brightness level based on the window brightness
                            val window = brightnessReactor.window
                            // A window without a brightness override holds a negative value, which
                            // is clamped to 0 here, so the bar then starts from empty.
                            val screenBrightness = min(1.0f, window.attributes.screenBrightness).coerceAtLeast(0.0f)
                            brightnessSeekbar.progress = (screenBrightness * max).toInt()

                            // distanceY is positive when the finger moves up, so upward swipes
                            // raise the level. With max 100 and brightness 0.5, progress 50 plus
                            // 10 gives 60, percent 0.6, and the medium icon.
                            brightnessSeekbar.incrementProgressBy(distanceY.toInt()) // increments the brightness
                            val percent = brightnessSeekbar.progress.toFloat() / brightnessSeekbar.max // value is converted into float
                            val brightness = window.attributes
                            brightness.screenBrightness = percent
                            window.attributes = brightness
                            val brightnessIcon = ContextCompat.getDrawable(
                                root.context,
                                when {
                                    percent < 0.25 -> R.drawable.ic_brightness_low_white_24dp
                                    percent < 0.75 -> R.drawable.ic_brightness_medium_white_24dp
                                    else -> R.drawable.ic_brightness_high_white_24dp
                                }
                            )
                            root.brightnessIconView.setImageDrawable(brightnessIcon)

                            // Shows this layout at once and hides the volume layout, so only one
                            // indicator is visible.
                            if (root.brightnessLayout.visibility != View.VISIBLE) {
                                ViewAnimationUtils.animateVisibility(root.brightnessLayout, true, 0L, 48)
                            }
                            if (root.volumeLayout.visibility == View.VISIBLE) {
                                root.volumeLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            event.x >= rootView.width / 5.0 * 4 -> {
                // Right (20 % of the whole width)
                callback?.let {
                    val gestureHandler = it as PlayerGestureHandler
                    val root = gestureHandler.player
                    if (root.volumeGestureEnabled) {
                        root.volumeProgressBar.incrementProgressBy(distanceY.toInt())
                        val percent = root.volumeProgressBar.progress / root.maxGestureLength.toFloat()
                        // Progress 50 of maxGestureLength 100 with deviceVolume 15 gives 0.5 * 15
                        // = 7.5, truncated to 7; flags 0 shows no system volume UI.
                        val volume = (percent * gestureHandler.deviceVolume).toInt()
                        root.audioReactor.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                        val volumeIcon = ContextCompat.getDrawable(
                            root.context,
                            when {
                                // Zero or negative progress selects the muted icon before the
                                // ratio thresholds are checked.
                                percent <= 0 -> R.drawable.ic_volume_off_white_24dp
                                percent < 0.25 -> R.drawable.ic_volume_mute_white_24dp
                                percent < 0.75 -> R.drawable.ic_volume_down_white_24dp
                                else -> R.drawable.ic_volume_up_white_24dp
                            }
                        )
                        root.volumeIconView.setImageDrawable(volumeIcon)
                        if (root.volumeLayout.visibility != View.VISIBLE) {
                            ViewAnimationUtils.animateVisibility(root.volumeLayout, true, 0L, 48)
                        }

                        if (root.brightnessLayout.visibility == View.VISIBLE) {
                            root.brightnessLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Only the first double tap starts the timer; further double taps while the flag is set do not
     * extend it, so the state ends 650 ms after it began.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!doubleTapActive) {
            // Enabling the doubleTap state
            doubleTapActive = true
            // Removing first leaves at most one pending reset.
            handler.removeCallbacks(resetRunnable)
            handler.postDelayed(resetRunnable, doubleTapDelay)
            // Only the tap position is read here
            when {
                overlay != null -> {
                    e.x
                    e.y
                }
            }
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // While double tap is active, the release of a tap is forwarded to the overlay
        if (e.actionMasked == MotionEvent.ACTION_UP && doubleTapActive) {
            when {
                overlay != null -> (overlay as YouTubeOverlay).handleTap(e.x, e.y)
            }
            return true
        }
        return super.onDoubleTapEvent(e)
    }

    override fun onDown(e: MotionEvent): Boolean = when {
        // While double tap is active, the down event is consumed
        doubleTapActive -> {
            when {
                overlay != null -> {
                    e.x
                    e.y
                }
            }
            true
        }
        else -> super.onDown(e)
    }

    /**
     * While a double tap is active, a confirmed single tap is swallowed; otherwise it becomes a
     * click on rootView, and the click's result is returned.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when {
        doubleTapActive -> true
        else -> rootView.performClick()
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = when {
        // While double tap is active, a single tap is forwarded to the overlay
        doubleTapActive -> {
            when {
                overlay != null -> (overlay as YouTubeOverlay).handleTap(e.x, e.y)
            }
            true
        }
        else -> super.onSingleTapUp(e)
    }

    /**
     * INITIAL_STATE is 0, so this comparison always yields false and clears the flag.
     */
    private val resetRunnable =
        Runnable { // Resets the double tap state once the delay has passed
            doubleTapActive = INITIAL_STATE == 1
        }
    /**
     * Bound to the main looper, so the reset runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val INITIAL_STATE = 0
    }
}
