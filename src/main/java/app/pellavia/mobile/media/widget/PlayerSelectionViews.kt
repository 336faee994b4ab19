/*
 * Three popup choosers for the player's controls: video tracks, playback speed and subtitles. Each
 * is a FrameLayout tied to one Player through its player property. That property's setter moves a
 * PlaybackListener from the old player to the new one and then calls refresh, so the list is
 * rebuilt from the new player's state. Tapping the track or speed view shows its RecyclerView in a
 * PopupWindow through showList, which sizes the popup and places it at the bottom right of the
 * root view. The subtitle chooser hands its click to a separate listener instead.
 */
package app.pellavia.mobile.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.R
import app.pellavia.mobile.media.databinding.MediaSetttingListViewBinding
import ch.PlaybackListener
import ch.SubtitleTrackAdapter
import ch.SubtitleViewClickListener
import ch.TrackInformation
import ch.TrackInfo
import ch.TrackSelectionAdapter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import player.controls.SettingsListAdapter

/** The list that a chooser's popup shows. */
private fun FrameLayout.settingsList(): RecyclerView =
    MediaSetttingListViewBinding.inflate(LayoutInflater.from(context)).root.apply {
        // Without a layout manager a RecyclerView lays out no rows, so every chooser's list needs
        // one.
        layoutManager = LinearLayoutManager(context)
    }

/**
 * Shows [list] with [adapter] in [popup], sized to the list and capped to the root less [margin] on
 * each side, its right edge one margin inside the root's and its bottom one margin above the root's.
 */
private fun FrameLayout.showList(list: RecyclerView, adapter: RecyclerView.Adapter<*>, popup: PopupWindow, margin: Int) {
    list.adapter = adapter
    // Zero is MeasureSpec.UNSPECIFIED with no size, so the list reports its natural width and
    // height for the popup to copy.
    list.measure(0, 0)
    // For example, a 1080 px wide root with a 24 px margin caps the width at 1032 px.
    popup.width = list.measuredWidth.coerceAtMost(rootView.width - margin * 2)
    popup.height = list.measuredHeight.coerceAtMost(rootView.height - margin * 2)
    // PopupWindow ignores a show call while it is already showing, so it is dismissed first to
    // apply the new size and place.
    popup.dismiss()
    // Offsets are measured from the anchor's left and bottom edges. With a 1080×1920 root, a
    // 400×600 list and a 24 px margin, x is 656 and y is -624, so the popup spans 656 to 1056
    // across and ends 24 px above the bottom.
    popup.showAsDropDown(rootView, rootView.width - popup.width - margin, -popup.height - margin)
}

/** The controls' audio and video track chooser for the player it is given. */
class TrackSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val listener = PlaybackListener(this, 2)

    var player: Player? = null
        set(value) {
            // Detaching from the old player first stops it from refreshing this view; setting null
            // also refreshes, which empties the list.
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            refresh()
        }

    /** The player's track selector, whose parameters the rows set. */
    val trackSelector: DefaultTrackSelector?
        get() = (player as? ExoPlayer)?.trackSelector as? DefaultTrackSelector

    private val label = TextView(context).also { addView(it) }
    val recyclerView: RecyclerView = settingsList()
    var popupWindow: PopupWindow? =
        PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    val popupMargin: Int = resources.getDimensionPixelSize(R.dimen.exo_settings_offset)
    val trackAdapter = TrackSelectionAdapter(this)

    init {
        // The popup is created non-null here, and the click needs it to stay that way.
        setOnClickListener { showList(recyclerView, trackAdapter, popupWindow!!, popupMargin) }
    }

    fun setText(text: CharSequence) {
        label.text = text
    }

    /** Lists the playable tracks of the player's video renderers, named by ExoPlayer's names. */
    fun refresh() {
        // This is null until the selector has mapped tracks to renderers, which leaves both lists
        // empty.
        val mapped = trackSelector?.currentMappedTrackInfo
        val names = DefaultTrackNameProvider(resources)
        val renderers = mutableListOf<Int>()
        val infos = mutableListOf<TrackInfo>()
        if (mapped != null) {
            for (renderer in 0 until mapped.rendererCount) {
                if (mapped.getRendererType(renderer) != C.TRACK_TYPE_VIDEO) continue
                renderers.add(renderer)
                val groups = mapped.getTrackGroups(renderer)
                for (group in 0 until groups.length) {
                    val trackGroup = groups.get(group)
                    // The player's current group for the same media track group, used to tell
                    // which of its tracks is playing.
                    val current = player?.currentTracks?.groups?.firstOrNull { it.mediaTrackGroup == trackGroup }
                    for (track in 0 until trackGroup.length) {
                        // Tracks the renderer cannot play are left out of the list.
                        if (mapped.getTrackSupport(renderer, group, track) != C.FORMAT_HANDLED) continue
                        // A row is marked only while an override exists for its group, so no row
                        // is marked while the selector picks tracks on its own. trackSelector is
                        // non-null here because mapped came from it.
                        val selected = current != null && current.isTrackSelected(track) &&
                            trackSelector!!.parameters.overrides.containsKey(trackGroup)
                        // Renderer, group and track are indices into the mapped info, so each row
                        // points back into it.
                        infos.add(TrackInfo(renderer, group, track, names.getTrackName(trackGroup.getFormat(track)), selected))
                    }
                }
            }
        }
        trackAdapter.trackListener = mapped
        trackAdapter.rendererIndices = renderers
        trackAdapter.trackInfos = infos
        // The whole list is replaced, so the adapter is told that everything changed.
        trackAdapter.notifyDataSetChanged()
    }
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

    /**
     * Does nothing until a player is set.
     */
    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    /** Checks the listed speed nearest to the player's. */
    fun refresh() {
        // With no player, the normal speed of 1 is checked.
        speedAdapter.selectNearest(player?.playbackParameters?.speed ?: 1f)
        speedAdapter.notifyDataSetChanged()
    }
}

/** The controls' subtitle chooser for the player it is given. */
class PlaybackSubtitleSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val listener = PlaybackListener(this, 1)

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
    val popupPadding: Int = resources.getDimensionPixelSize(R.dimen.exo_settings_offset)
    val subtitleAdapter = SubtitleTrackAdapter(this)

    init {
        setOnClickListener(SubtitleViewClickListener(this, 0))
    }

    /** Lists the player's supported text tracks, named by ExoPlayer's names. */
    fun refresh() {
        val tracks = player?.currentTracks
        val names = DefaultTrackNameProvider(resources)
        val list = mutableListOf<TrackInformation>()
        // groupIndex counts every group, skipped ones included, so it stays the group's position
        // in the player's track list.
        tracks?.groups?.forEachIndexed { groupIndex, group ->
            if (group.type != C.TRACK_TYPE_TEXT) return@forEachIndexed
            for (track in 0 until group.length) {
                if (group.isTrackSupported(track)) {
                    list.add(TrackInformation(tracks, groupIndex, track, names.getTrackName(group.getTrackFormat(track))))
                }
            }
        }
        subtitleAdapter.tracks = list
        subtitleAdapter.notifyDataSetChanged()
    }
}
