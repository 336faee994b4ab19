/*
 * Feeds a RecyclerView of track options. The caller fills trackInfos before the list binds. Row 0
 * is an Auto entry and row n shows trackInfos[n-1], each with a check mark and a click listener
 * that gets this adapter and the view.
 */
package ch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.R
import app.pellavia.mobile.media.widget.TrackSelectionView
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * The rows of a [TrackSelectionView]: "Auto" at position 0, then one row per entry of trackInfos,
 * the tracks of the renderers in rendererIndices as trackListener maps them.
 */
class TrackSelectionAdapter(val view: TrackSelectionView) : RecyclerView.Adapter<TrackOptionHolder>() {
    var trackInfos: List<TrackInfo> = emptyList()
    var rendererIndices: List<Int> = emptyList()
    var trackListener: MappingTrackSelector.MappedTrackInfo? = null

    /**
     * With no tracks there are no rows at all, not even Auto; three tracks give four rows.
     */
    override fun getItemCount(): Int = if (trackInfos.isEmpty()) 0 else trackInfos.size + 1

    override fun onBindViewHolder(holder: TrackOptionHolder, position: Int) {
        if (position == 0) {
            holder.mediaText.text = "Auto"
            // Auto is ticked only when no track is selected; one selected track is enough to hide
            // its tick.
            holder.mediaCheck.visibility = if (trackInfos.any { it.selected }) View.INVISIBLE else View.VISIBLE
            holder.itemView.setOnClickListener(AutoTrackClickListener(view, this))
        } else {
            // Position 0 is Auto, so position 2 maps to trackInfos[1].
            val track = trackInfos[position - 1]
            holder.mediaText.text = track.trackName
            holder.mediaCheck.visibility = if (track.selected) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener(TrackSelectionClickListener(this, view, track))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOptionHolder =
        TrackOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_setting_list, parent, false))
}
