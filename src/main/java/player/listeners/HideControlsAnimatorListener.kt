/*
 * Listens to an autoplay animator: a normal end stops the autoplay job, hides the autoplay view
 * and may play the next item.
 */
package player.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.pellavia.mobile.feat.player.ui.OnePlayerFragment

class HideControlsAnimatorListener(private val animator: ValueAnimator, private val fragment: OnePlayerFragment) : AnimatorListenerAdapter() {
    /**
     * Android calls onAnimationEnd after a cancel as well; removing the listeners here keeps the
     * end work from running on a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        animator.removeAllListeners()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val job = fragment.autoPlayJob
        if (job != null) {
            job.cancel()
        }
        // Moves on only when the player's current position is above 3000.
        if (fragment.playerManager.getCurrentPosition() > 3000) {
            fragment.playNext()
        }
        fragment.setAutoPlayVisible(false)
    }
}
