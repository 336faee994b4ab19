package app.pellavia.mobile.media.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

/** The controls' audio and video track chooser for the player it is given. */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
}

/** The controls' playback speed chooser for the player it is given. */
class PlaybackSpeedSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
}

/** The controls' subtitle chooser for the player it is given. */
class PlaybackSubtitleSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
}
