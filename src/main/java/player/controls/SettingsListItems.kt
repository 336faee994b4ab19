package player.controls

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.pellavia.mobile.R
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/** The control view that hosts a [SettingsListAdapter] of variant 0. */
typealias CategoriesLoaded = StyledPlayerControlView

/** A row of the control view's speed list: its text and check mark. */
class SettingMainConfig(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView = itemView.findViewById<TextView>(R.id.exo_text)!!
    val check: View = itemView.findViewById<View>(R.id.exo_check)!!
}

/** Sets the speed of the control view's player to the row at [position]. */
class SettingsItemClickListener(val adapter: SettingsListAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (position != adapter.selectedIndex) {
            (adapter.host as CategoriesLoaded).player?.setPlaybackSpeed((adapter.values as FloatArray)[position])
        }
    }
}

/** A track row of the control view's audio list: its group, index and label. */
class DetailEvent(val trackGroup: Tracks.Group, val trackIndex: Int, val label: String)

/**
 * The control view's audio list (variant 0), the settings list whose descriptions name its choice
 * and the view whose popup shows it.
 */
class DubbersSerializer(val variant: Int, val controlView: Settings, val ownerView: Owner) {
    class Settings(val settingsAdapter: Descriptions)
    class Descriptions(val descriptions: Array<String>)
    class Owner(val popupWindow: PopupWindow)
}
