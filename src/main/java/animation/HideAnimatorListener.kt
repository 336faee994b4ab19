/*
 * Animator listener that, when the animation ends, sets the view to GONE and then runs the
 * optional callback.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideAnimatorListener(val mView: View, val mOnEnd: Runnable?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        mView.visibility = View.GONE
        if (mOnEnd != null) {
            mOnEnd.run()
        }
    }
}
