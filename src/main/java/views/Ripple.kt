package views

import android.util.TypedValue
import android.view.View

/** Gives the view the theme's ripple (selectableItemBackground) as its background. */
fun View.applyRipple() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}
