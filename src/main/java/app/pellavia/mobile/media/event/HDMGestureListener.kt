/*
 * Turns touches on the player into player actions: onTouch passes each event to the player's
 * gesture and scale detectors, which call back into this class. Vertical drags that start in the
 * left or right fifth of the view become brightness or volume changes. A pinch becomes a scale
 * percentage that is reported when the pinch ends. Single taps outside double-tap mode click the
 * root view. A double tap starts a timed mode, tracked by isDoubleTapping and a main-thread
 * handler, during which taps go to doubleTapControls as progress events.
 */
package app.pellavia.mobile.media.event

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.pellavia.mobile.media.widget.HdmPlayerView
import kotlin.math.max
import kotlin.math.min

class HDMGestureListener(private val rootView: View, private val player: HdmPlayerView) :
    GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener,
    View.OnTouchListener {

    var gestureControls: OnPlayerGestureDetector? = null
    var doubleTapControls: PlayerDoubleTapListener? = null

    /**
     * Stays true until mRunnable runs or cancelInDoubleTapMode is called; onDown, onSingleTapUp
     * and onSingleTapConfirmed check it to decide how a tap is routed.
     */
    var isDoubleTapping: Boolean = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper, so the flag is cleared and onDoubleTapFinished runs on the UI
     * thread.
     */
    private val mRunnable: Runnable = Runnable {
        isDoubleTapping = false
        doubleTapControls?.onDoubleTapFinished()
    }

    /**
     * Idle time in milliseconds after which double-tap mode ends.
     */
    var doubleTapDelay: Long = 650
    private var mScaleFactor = 1f

    /**
     * Removing the pending runnable before posting it again restarts the timer, so each call gives
     * the mode another full delay and only one end is ever pending.
     */
    fun keepInDoubleTapMode() {
        isDoubleTapping = true
        mHandler.removeCallbacks(mRunnable)
        mHandler.postDelayed(mRunnable, doubleTapDelay)
    }

    fun cancelInDoubleTapMode() {
        mHandler.removeCallbacks(mRunnable)
        isDoubleTapping = false
        doubleTapControls?.onDoubleTapFinished()
    }

    override fun onScroll(
        initialEvent: MotionEvent,
        movingEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // A drag counts only if it starts below the status bar and above the navigation bar; a
        // drag that starts inside either bar returns false.
        val isOutOfStatusBar = initialEvent.y < getStatusBarHeight(rootView.context)
        val isOutOfNavbar = initialEvent.y > rootView.height - getNavigationBarHeight(rootView.context)
        if (!isOutOfNavbar && !isOutOfStatusBar) {
            // Left fifth of the view adjusts brightness, right fifth adjusts volume
            if (initialEvent.x <= rootView.width / 5.0) {
                gestureControls?.onBrightnessProgressChanged(distanceY)
            } else if (initialEvent.x >= rootView.width / 5.0 * 4.0) {
                gestureControls?.onVolumeProgressChanged(distanceY)
            }
            // Drags in the middle three fifths are consumed as well; with a width of 1080, only x
            // ≤ 216 or x ≥ 864 reaches a callback.
            return true
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!isDoubleTapping) {
            isDoubleTapping = true
            keepInDoubleTapMode()
            doubleTapControls?.onDoubleTapStarted(e.x, e.y)
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // Lifting the finger during the second tap is reported as a progress-up while the mode is
        // active.
        if (e.actionMasked == MotionEvent.ACTION_UP && isDoubleTapping) {
            doubleTapControls?.onDoubleTapProgressUp(e.x, e.y)
            return true
        }
        return super.onDoubleTapEvent(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        if (isDoubleTapping) {
            return true
        }
        // Outside double-tap mode, a confirmed single tap becomes a click on the root view.
        return rootView.performClick()
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (isDoubleTapping) {
            doubleTapControls?.onDoubleTapProgressUp(e.x, e.y)
            return true
        }
        return super.onSingleTapUp(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        if (isDoubleTapping) {
            doubleTapControls?.onDoubleTapProgressDown(e.x, e.y)
            return true
        }
        return super.onDown(e)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Each event's factor is multiplied in, clamped to 0.5..2.0.
        mScaleFactor *= detector.scaleFactor
        mScaleFactor = max(0.5f, min(mScaleFactor, 2.0f))
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        mScaleFactor = 1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Two events of 1.5 give 2.25, which is clamped to 2.0, so onScaleView receives 200; the
        // factor resets to 1 at each onScaleBegin.
        gestureControls?.onScaleView(mScaleFactor * 100f)
    }

    fun getNavigationBarHeight(context: Context): Int {
        // Looks up the platform dimension by name and gives 0 when the identifier is not found.
        val resourceId: Int = context.resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        player.gestureDetector.onTouchEvent(event)
        player.scaleGestureDetector.onTouchEvent(event)

        // Every touch sequence that ends signals onScrollEnd, even if no scroll happened.
        if (event?.action == MotionEvent.ACTION_UP) {
            gestureControls?.onScrollEnd()
        }

        return when (event!!.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops the parent from intercepting while a finger is down or moving, so an
                // enclosing scroller can't take over the drag; the lift releases this and returns
                // false.
                view!!.parent.requestDisallowInterceptTouchEvent(true)
                true
            }
            MotionEvent.ACTION_UP -> {
                view!!.parent.requestDisallowInterceptTouchEvent(false)
                false
            }
            else -> true
        }
    }
}
