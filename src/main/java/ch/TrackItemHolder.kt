/*
 * Caches the label and check views of a subtitle row; the !! makes construction fail at once if
 * either id is missing.
 */
package ch

import android.view.View
import android.widget.TextView
import app.pellavia.mobile.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for a subtitle track item.
 */
class TrackItemHolder(baseView: View) : RecyclerView.ViewHolder(baseView) {
    val mediaText: TextView = baseView.findViewById<TextView>(R.id.media_text)!!
    val mediaCheck: View= baseView.findViewById<View>(R.id.media_check)!!
}
