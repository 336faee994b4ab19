package app.pellavia.mobile.extension

import android.view.View
import utils.ViewHelper

/** Shrinks the view a little while it is pressed; its click listener still gets the click. */
fun View.addFeedbackTouchEvent() = ViewHelper.setPressEffect(this)
