/*
 * Holds a width and a height, and DEFAULT uses RangeBounds for both.
 */
package app.size

import app.ui.UiHelpers

data class Size(val width: UiHelpers, val height: UiHelpers) {

    companion object {

        val DEFAULT: Size = Size(RangeBounds, RangeBounds)
    }
}
