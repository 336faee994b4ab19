package util

import android.util.TypedValue
import android.view.View

/** Shows the theme's touch feedback (selectableItemBackground) over the view when it is pressed. */
fun View.applyClickEffect() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = context.getDrawable(value.resourceId)
}
