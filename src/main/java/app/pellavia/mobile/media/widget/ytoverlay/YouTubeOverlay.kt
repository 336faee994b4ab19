package app.pellavia.mobile.media.widget.ytoverlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

/** The double-tap overlay over the player: seek by double tap at the sides, play or pause in the middle. */
class YouTubeOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
    var listener: Any? = null
    var doubleMidTapEnabled = true
        private set
    var seekEnabled = true
        private set

    fun setDoubleMidTapEnable(enabled: Boolean) { doubleMidTapEnabled = enabled }
    fun setSeekEnable(enabled: Boolean) { seekEnabled = enabled }
}
