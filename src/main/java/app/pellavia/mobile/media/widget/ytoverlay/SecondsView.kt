/*
 * Seek count shown by the double-tap overlay: setSeconds writes the total into the label,
 * isForward turns the triangles, and start and reset run and stop their looping animation.
 */
package app.pellavia.mobile.media.widget.ytoverlay

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.pellavia.mobile.R
import app.pellavia.mobile.media.databinding.YtSecondsViewBinding

/**
 * The seconds a double tap has seeked, under three triangles that light up one after another and
 * point forward or, turned round, back.
 */
class SecondsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val views = YtSecondsViewBinding.inflate(LayoutInflater.from(context))
    var seconds = 0
        private set
    var isForward = true
        set(value) {
            field = value
            views.triangleContainer.rotation = if (value) 0f else 180f
        }

    /**
     * The value runs from 0 to 3 over 750 ms and its whole part picks the lit icon, so 0.4 lights
     * the first and 1.7 the second, each for about 250 ms.
     */
    private val triangles = ValueAnimator.ofFloat(0f, 3f).apply {
        duration = 750
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val lit = (it.animatedValue as Float).toInt()
            listOf(views.icon1, views.icon2, views.icon3).forEachIndexed { i, icon -> icon.alpha = if (i == lit) 1f else 0.3f }
        }
    }

    init {
        addView(views.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSeconds(value: Int) {
        seconds = value
        views.secondsText.text = context.getString(R.string.player_seek_seconds, value)
    }

    fun start() {
        // Taps that follow keep the running cycle instead of restarting it.
        if (!triangles.isRunning) triangles.start()
    }

    fun reset() {
        // Cancelling leaves the last icon lit, so all three are dimmed again.
        triangles.cancel()
        listOf(views.icon1, views.icon2, views.icon3).forEach { it.alpha = 0.3f }
    }
}
