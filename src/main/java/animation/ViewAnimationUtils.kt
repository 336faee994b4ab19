/*
 * Shows or hides a RelativeLayout with a short property animation, or sets the end state at once
 * when the layout is already in it. animateVisibility cancels any running animation, makes the
 * layout VISIBLE, sets start values and runs a 200 ms eased animation. On hiding,
 * HideAnimatorListener sets GONE at the end, while on showing a RunnableAnimatorListener with no
 * callback replaces any earlier listener.
 */
package animation

import android.view.View
import android.widget.RelativeLayout
import interpolation.EaseInterpolator

object ViewAnimationUtils {

    fun animateVisibility(layout: RelativeLayout, isVisible: Boolean, startDelay: Long, theme: Int) {
        var sDelay = startDelay
        // bit 0x10 selects the default start delay
        if (theme and 0x10 != 0) {
            // With the bit set, e.g. theme 0x11, the caller's delay is dropped and the animation
            // starts at once.
            sDelay = 0
        }
        if (layout.visibility == View.VISIBLE && isVisible) {
            // The listener is cleared before cancel so a pending HideAnimatorListener cannot set
            // GONE when the cancelled animation ends.
            layout.animate().setListener(null).cancel()
            layout.visibility = View.VISIBLE
            layout.alpha = 1f
            return
        } else if (layout.visibility == View.GONE || layout.visibility == View.INVISIBLE) {
            // Hiding an already GONE or INVISIBLE layout just makes it GONE at alpha 0; showing
            // from these states falls through to animate.
            if (!isVisible) {
                layout.animate().setListener(null).cancel()
                layout.visibility = View.GONE
                layout.alpha = 0f
                return
            }
        }
        // Reached when visibility must change; the layout becomes VISIBLE even when hiding, so the
        // fade-out can be seen.
        layout.animate().setListener(null).cancel()
        layout.visibility = View.VISIBLE
        // the animation type is fixed to the entry with ordinal 1
        when (Animation.values()[1]) {
            Animation.ZOOM -> {
                // Alpha is not preset here, so it animates from the layout's current alpha; scale
                // runs 0.8 to 1 on show and 1 to 0.8 on hide.
                layout.scaleX = if (isVisible) .8f else 1f
                layout.scaleY = if (isVisible) .8f else 1f
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .scaleX(if (isVisible) 1f else .8f)
                        .scaleY(if (isVisible) 1f else .8f)
                        .alpha(if (isVisible) 1f else 0f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(
                                if (!isVisible)
                                    HideAnimatorListener(layout, null)
                                else
                                    RunnableAnimatorListener(null)
                        )
                        .start()
            }
            Animation.PULSE -> {
                // Like ZOOM with a smaller 0.95 scale step, but showing starts from half alpha.
                layout.alpha = if (isVisible) .5f else 1f
                layout.scaleX = if (isVisible) .95f else 1f
                layout.scaleY = if (isVisible) .95f else 1f
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .scaleX(if (isVisible) 1f else .95f)
                        .scaleY(if (isVisible) 1f else .95f)
                        .alpha(if (isVisible) 1f else 0f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(
                                if (!isVisible)
                                    HideAnimatorListener(layout, null) else
                                    RunnableAnimatorListener(null)
                        )
                        .start()
            }
            Animation.SLIDE -> if (isVisible) {
                // Starts one full height above its place, e.g. -120 for a 120 px layout; before
                // the first layout pass height is 0, so only the fade shows.
                layout.translationY = -layout.height.toFloat()
                layout.alpha = 0f
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(RunnableAnimatorListener(null))
                        .start()
            } else {
                // translationY is left at the offset after hiding; the next show in this branch
                // resets it.
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .translationY(-layout.height.toFloat())
                        .alpha(0f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(HideAnimatorListener(layout, null))
                        .start()
            }
            Animation.FLUSH_SLIDE -> if (isVisible) {
                // Half the SLIDE offset, e.g. -60 for a 120 px layout.
                layout.translationY = -layout.height / 2f
                layout.alpha = 0f
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(RunnableAnimatorListener(null))
                        .start()
            } else {
                layout.animate()
                        .setInterpolator(EaseInterpolator())
                        .translationY(-layout.height / 2f)
                        .alpha(0f)
                        .setDuration(200)
                        .setStartDelay(sDelay)
                        .setListener(HideAnimatorListener(layout, null))
                        .start()
            }
            // Only alpha changes, from its current value; scale and translation stay as they are.
            Animation.FADE -> layout.animate()
                    .setInterpolator(EaseInterpolator())
                    .alpha(if (isVisible) 1f else 0f)
                    .setDuration(200)
                    .setStartDelay(sDelay)
                    .setListener(
                            if (!isVisible)
                                HideAnimatorListener(layout, null)
                            else
                                RunnableAnimatorListener(null))
                    .start()
        }
    }
}
