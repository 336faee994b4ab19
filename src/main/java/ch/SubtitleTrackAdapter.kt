/*
 * Feeds a RecyclerView of subtitle choices: a fixed Off row followed by one row per entry in
 * tracks. Each row binds a label, a check mark and a click listener. Off delegates to
 * SubtitleViewClickListener variant 1, and track rows delegate to SettingsClickListener with the
 * row's group and this adapter.
 */
package ch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pellavia.mobile.R
import app.pellavia.mobile.media.widget.PlaybackSubtitleSelectionView
import player.controls.SettingsClickListener
import androidx.recyclerview.widget.RecyclerView

class SubtitleTrackAdapter(view: PlaybackSubtitleSelectionView) : RecyclerView.Adapter<TrackItemHolder>() {
    var tracks: MutableList<TrackInformation> = mutableListOf()

    /**
     * Both fields hold the same view passed to the constructor.
     */
    val subtitleView: PlaybackSubtitleSelectionView = view
    val ownerView: PlaybackSubtitleSelectionView = view

    override fun getItemCount(): Int {
        // Off is shown only alongside tracks: 3 tracks give 4 rows, and no tracks give 0.
        return if (tracks.isEmpty()) 0 else tracks.size + 1
    }

    override fun onBindViewHolder(holder: TrackItemHolder, position: Int) {
        if (position == 0) {
            holder.mediaText.text = "Off"
            // The "Off" entry is checked only while no subtitle track is selected
            val tracksSelected = tracks.any { trackInfo ->
                trackInfo.trackGroup.isTrackSelected(trackInfo.trackIndex)
            }
            holder.mediaCheck.visibility = if (tracksSelected) View.INVISIBLE else View.VISIBLE
            val parentView: PlaybackSubtitleSelectionView = subtitleView
            val clickList = SubtitleViewClickListener(parentView, 1)
            holder.itemView.setOnClickListener(clickList)
        } else {
            // Rows after Off are shifted by one, so position 2 shows tracks[1].
            val trackInfo = tracks[position - 1]
            val trackGroup = trackInfo.trackGroup.mediaTrackGroup

            val override = ownerView.let { view ->
                val parameters = view.player?.trackSelectionParameters
                parameters?.overrides?.get(trackGroup)
            }
            // Checked only when overrides has an entry for this group and the track is selected.
            val selected = override != null && trackInfo.trackGroup.isTrackSelected(trackInfo.trackIndex)
            holder.mediaText.text = trackInfo.trackName
            val visible = if (selected) View.VISIBLE else View.INVISIBLE
            holder.mediaCheck.visibility = visible

            val clickListener = SettingsClickListener(ownerView, trackGroup, trackInfo, this)
            holder.itemView.setOnClickListener(clickListener)
        }

        // Runs after the branch above and overwrites the check for track rows, so the check ends
        // up depending only on whether the track is selected, not on an override being present.
        if (position > 0) {
            val trackInfo = tracks[position - 1]
            val visibility = if (trackInfo.trackGroup.isTrackSelected(trackInfo.trackIndex)) View.VISIBLE else View.INVISIBLE
            holder.mediaCheck.visibility = visibility
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackItemHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val baseView = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_setting_list, parent, false)
        return TrackItemHolder(baseView)
    }
}
