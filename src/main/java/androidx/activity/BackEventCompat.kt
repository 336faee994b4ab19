/*
 * Copies the four values of a platform BackEvent, read through Api34Impl, into immutable fields at
 * construction, so later reads never touch the original event.
 */
package androidx.activity

import android.window.BackEvent
import layout.Strings

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float

    @JvmField
    val touchY: Float

    @JvmField
    val progress: Float

    @JvmField
    val swipeEdge: Int

    /**
     * Each value is read once here; the getters and toString only return the stored copies.
     */
    init {
        val x = Api34Impl.touchX(backEvent)
        val y = Api34Impl.touchY(backEvent)
        val progress = Api34Impl.progress(backEvent)
        val swipeEdge = Api34Impl.swipeEdge(backEvent)
        this.touchX = x
        this.touchY = y
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    fun getProgress(): Float {
        return progress
    }

    fun getSwipeEdge(): Int {
        return swipeEdge
    }

    override fun toString(): String {
        return Strings.finish(
            StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge="),
            swipeEdge,
            '}'
        )
    }
}
