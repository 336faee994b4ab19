package app.pellavia.mobile.media.widget.ytoverlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.pellavia.mobile.media.databinding.YtOverlayBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import player.listeners.PlayerStateHolder

/**
 * The double-tap overlay over the player: the taps of a double tap seek back at the left side and
 * forward at the right side by [SEEK_STEP_MS] each, and play or pause in the middle. While a seek
 * shows, the overlay is visible with the tapped side's circle and the seconds added up; it hides
 * again when the circle's animation ends.
 */
class YouTubeOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
    var listener: PlayerStateHolder? = null
    val views = YtOverlayBinding.inflate(LayoutInflater.from(context))
    var doubleMidTapEnabled = true
        private set
    var seekEnabled = true
        private set

    private val circleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 650
        addUpdateListener {
            val view = views.circleClipTapView
            view.currentRadius = (view.maxRadius - view.minRadius) * (it.animatedValue as Float) + view.minRadius
            view.invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) { cancelled = false }
            override fun onAnimationCancel(animation: Animator) { cancelled = true }

            // A further tap restarts the animation: only its last run hides the overlay and resets
            // the seconds view to 0.
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                listener?.store?.youtubeOverlay?.visibility = View.GONE
                views.secondsView.visibility = View.INVISIBLE
                views.secondsView.setSeconds(0)
                views.secondsView.reset()
            }
        })
    }

    init {
        addView(views.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setDoubleMidTapEnable(enabled: Boolean) { doubleMidTapEnabled = enabled }
    fun setSeekEnable(enabled: Boolean) { seekEnabled = enabled }

    /** One tap of a double tap at [posX], [posY] in the player's coordinates. */
    fun handleTap(posX: Float, posY: Float) {
        val player = player ?: return
        // The taps come in the player view's coordinates: the overlay over it may still be gone,
        // with no size of its own.
        val width = listener?.store?.exoPlayerView?.width ?: width
        when {
            posX < width * 0.35f -> if (seekEnabled) seek(player, false, posX, posY)
            posX > width * 0.65f -> if (seekEnabled) seek(player, true, posX, posY)
            doubleMidTapEnabled -> player.playWhenReady = !player.playWhenReady
        }
    }

    private fun seek(player: Player, forward: Boolean, posX: Float, posY: Float) {
        val duration = player.duration
        val target = if (forward) player.currentPosition + SEEK_STEP_MS else player.currentPosition - SEEK_STEP_MS
        player.seekTo(if (duration != C.TIME_UNSET) target.coerceIn(0, duration) else target.coerceAtLeast(0))

        listener?.store?.youtubeOverlay?.visibility = View.VISIBLE
        val secondsView = views.secondsView
        // A tap at the other side starts the count again.
        if (secondsView.visibility != View.VISIBLE || secondsView.isForward != forward) {
            secondsView.setSeconds(0)
            secondsView.isForward = forward
            (secondsView.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = if (forward) 0.85f else 0.15f
            secondsView.requestLayout()
        }
        secondsView.visibility = View.VISIBLE
        secondsView.setSeconds(secondsView.seconds + (SEEK_STEP_MS / 1000).toInt())
        secondsView.start()
        views.circleClipTapView.updatePosition(posX, posY, forward)
        circleAnimator.cancel()
        circleAnimator.start()
    }

    companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
