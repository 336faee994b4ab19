package animation

import android.view.View

/** Brings a button in: it fades in while growing from a little smaller to its full size. */
object ButtonAnimator {

    fun animate(view: View) {
        view.animate().cancel()
        view.alpha = 0f
        view.scaleX = 0.9f
        view.scaleY = 0.9f
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start()
    }
}
