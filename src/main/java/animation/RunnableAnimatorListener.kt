/*
 * Animator listener that only runs the optional callback when the animation ends, leaving the view
 * alone.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RunnableAnimatorListener(val mOnEnd: Runnable?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (mOnEnd != null) {
            mOnEnd.run()
        }
    }
}
