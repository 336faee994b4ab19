package app.pellavia.mobile.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.R
import app.pellavia.mobile.media.databinding.MediaSetttingListViewBinding
import ch.PlaybackListener
import com.google.android.exoplayer2.Player
import player.controls.SettingsListAdapter

/** The list that a chooser's popup shows. */
private fun FrameLayout.settingsList(): RecyclerView =
    MediaSetttingListViewBinding.inflate(LayoutInflater.from(context)).root.apply {
        layoutManager = LinearLayoutManager(context)
    }

/**
 * Shows [list] with [adapter] in [popup], sized to the list and capped to the root less [margin] on
 * each side, its right edge one margin inside the root's and its bottom one margin above the root's.
 */
private fun FrameLayout.showList(list: RecyclerView, adapter: RecyclerView.Adapter<*>, popup: PopupWindow, margin: Int) {
    list.adapter = adapter
    list.measure(0, 0)
    popup.width = list.measuredWidth.coerceAtMost(rootView.width - margin * 2)
    popup.height = list.measuredHeight.coerceAtMost(rootView.height - margin * 2)
    popup.dismiss()
    popup.showAsDropDown(rootView, rootView.width - popup.width - margin, -popup.height - margin)
}

/** The controls' audio and video track chooser for the player it is given. */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null

    fun refresh() {}
}

/** The controls' playback speed chooser for the player it is given. */
class PlaybackSpeedSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val listener = PlaybackListener(this, 0)

    var player: Player? = null
        set(value) {
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            refresh()
        }

    val recyclerView: RecyclerView = settingsList()
    var popupWindow: PopupWindow? =
        PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    val popupMargin: Int = resources.getDimensionPixelSize(R.dimen.exo_settings_offset)

    /** The speeds in hundredths, named as ExoPlayer's controls name them. */
    val speedAdapter = SettingsListAdapter(
        this,
        resources.getStringArray(R.array.exo_controls_playback_speeds),
        intArrayOf(25, 50, 75, 100, 125, 150, 200),
    )

    init {
        setOnClickListener { showList(recyclerView, speedAdapter, popupWindow!!, popupMargin) }
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    /** Checks the listed speed nearest to the player's. */
    fun refresh() {
        speedAdapter.selectNearest(player?.playbackParameters?.speed ?: 1f)
        speedAdapter.notifyDataSetChanged()
    }
}

/** The controls' subtitle chooser for the player it is given. */
class PlaybackSubtitleSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null

    fun refresh() {}
}
