/*
 * Forwards each ValueAnimator frame to one of five targets chosen by kind: a binding's progress
 * indicator, a circle tap view's radius, a float callback, a time bar field followed by a redraw,
 * or a search controller's view alpha. Each branch casts both target and animatedValue, so kind,
 * target type and animator value type must agree or the cast throws.
 */
package player.controls

import android.animation.ValueAnimator
import androidx.media3.ui.DefaultTimeBar
import app.pellavia.mobile.media.widget.ytoverlay.CircleClipTapView
import databinding.VideoPlayerBinding
import textinput.SearchController

class AnimatorUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> (target as VideoPlayerBinding).progressIndicator.setProgress(
                animation.animatedValue as Int)
            2 -> {
                val view = target as CircleClipTapView
                val floatValue = animation.animatedValue as Float
                val minRadius = view.minRadius
                // Maps the 0..1 fraction onto the radius range: min 10, max 50 and value 0.25 give
                // 40 * 0.25 + 10 = 20.
                view.currentRadius = (view.maxRadius - minRadius) * floatValue + minRadius
                view.invalidate()
            }
            3 -> {
                (target as (Float) -> Unit).invoke(animation.animatedValue as Float)
            }
            0 -> {
                val bar = target as DefaultTimeBar
                bar.a0 = animation.animatedValue as Float
                bar.invalidate(bar.a)
            }
            else -> (target as SearchController).animatedView.alpha = animation.animatedValue as Float
        }
    }
}
