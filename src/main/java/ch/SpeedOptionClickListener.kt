package ch

import android.view.View
import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView
import player.controls.SettingsListAdapter

/**
 * An OnClickListener to change the playback speed.
 */
class SpeedOptionClickListener(
    val index: Int,
    val speedSelector: SettingsListAdapter,
    val speedView: PlaybackSpeedSelectionView
) : View.OnClickListener {
    /**
     * Applies the speed at [index] unless it is already the selected one, then closes the popup.
     */
    override fun onClick(view: View) {
        // Picking the speed that is already selected skips the player update but still closes the
        // popup.
        if (index != speedSelector.selectedIndex) {
            // values holds speeds in hundredths, e.g. 150 becomes 1.5f.
            val selectedSpeed = (speedSelector.values as IntArray)[index] / 100f
            speedView.setPlaybackSpeed(selectedSpeed)
        }
        speedView.popupWindow!!.dismiss()
    }
}
