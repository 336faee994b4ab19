package utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewHelper {
    /** Shrinks the view slightly while it is pressed and restores it on release; clicks still go through. */
    @SuppressLint("ClickableViewAccessibility")
    fun setPressEffect(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }
}
