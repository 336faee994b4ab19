/*
 * Backs a single-choice settings list in two variants chosen by the constructor. Variant 0 serves
 * a CategoriesLoaded host with float values and SettingMainConfig rows. Variant 1 serves a
 * PlaybackSpeedSelectionView with integer percentages and FocusableItemHolder rows. selectNearest
 * stores the entry closest to a speed in selectedIndex, which onBindViewHolder reads to show the
 * check mark. Every bound row gets a click listener holding its position and this adapter.
 */
package player.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pellavia.mobile.R
import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView
import ch.FocusableItemHolder
import ch.SpeedOptionClickListener
import kotlin.math.roundToInt

/**
 * values and host are typed Any and cast according to variant everywhere, so the pairing each
 * public constructor sets up must hold or the casts throw ClassCastException.
 */
class SettingsListAdapter private constructor(
    val variant: Int,
    val texts: Array<String>,
    val values: Any,
    val host: Any,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    constructor(
        host: PlaybackSpeedSelectionView,
        entries: Array<String>,
        percentages: IntArray,
    ) : this(1, entries, percentages, host)

    constructor(
        host: CategoriesLoaded,
        entries: Array<String>,
        values: FloatArray,
    ) : this(0, entries, values, host)

    /**
     * Defaults to 0 and is not checked against itemCount. selectNearest changes it without
     * notifying the adapter, so rows show the new choice only after they are rebound.
     */
    var selectedIndex = 0

    fun selectNearest(speed: Float) {
        when (variant) {
            0 -> {
                // Because the comparison is strict, ties keep the earlier index, and an empty
                // array leaves index 0.
                var distance = Float.MAX_VALUE
                var index = 0

                for (i in (values as FloatArray).indices) {
                    // For values 0.5, 1.0 and 1.5 and speed 1.2, the differences are 0.7, 0.2 and
                    // 0.3, so index 1 is chosen.
                    val difference = kotlin.math.abs(speed - values[i])

                    if (difference < distance) {
                        index = i
                        distance = difference
                    }
                }

                selectedIndex = index
            }

            else -> {
                // Compares in whole percent: for percentages 50, 100, 125 and 150 and speed 1.3,
                // the value 130 gives differences 80, 30, 5 and 20, so index 2 is chosen.
                val speedPercentage = (speed * 100f).roundToInt()

                var distance = Int.MAX_VALUE
                var index = 0

                for (i in (values as IntArray).indices) {
                    val difference = kotlin.math.abs(speedPercentage - values[i])

                    if (difference < distance) {
                        index = i
                        distance = difference
                    }
                }

                selectedIndex = index
            }
        }

    }

    override fun getItemCount(): Int {
        return texts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                val settingsListHolder = holder as SettingMainConfig

                if (position < texts.size) {
                    settingsListHolder.text.text = texts[position]
                }

                // Both selection state and check visibility are set in each branch because holders
                // are recycled and would otherwise keep a previous row's state. INVISIBLE keeps
                // the check's space so texts stay aligned.
                if (position == selectedIndex) {
                    settingsListHolder.itemView.isSelected = true
                    settingsListHolder.check.visibility = View.VISIBLE
                } else {
                    settingsListHolder.itemView.isSelected = false
                    settingsListHolder.check.visibility = View.INVISIBLE
                }

                settingsListHolder.itemView.setOnClickListener(SettingsItemClickListener(this, position))
            }

            else -> {
                holder as FocusableItemHolder
                if (position < texts.size) holder.mediaText.text = texts[position]
                holder.mediaCheck.visibility =
                    if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
                // A new listener is created on each bind, capturing this row's position, the
                // adapter and the host cast to PlaybackSpeedSelectionView.
                val onClickListener: View.OnClickListener = SpeedOptionClickListener(position, this,  host as PlaybackSpeedSelectionView)
                holder.itemView.setOnClickListener(onClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (variant) {
            // Inflates with the host's context and attachToRoot false, leaving attachment to the
            // RecyclerView.
            0 -> SettingMainConfig(LayoutInflater.from((host as CategoriesLoaded).context).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false))
            else -> FocusableItemHolder(LayoutInflater.from((host as PlaybackSpeedSelectionView).context).inflate(R.layout.item_sub_setting_list, parent, false))
        }
    }
}
