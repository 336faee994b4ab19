package ch

import android.os.Build
import android.view.View
import android.widget.TextView
import app.pellavia.mobile.R
import androidx.recyclerview.widget.RecyclerView

class FocusableItemHolder(baseView: View) : RecyclerView.ViewHolder(baseView) {
    init {
        // When the SDK level is below Build.VERSION_CODES.O the root view is made focusable; otherwise
        // its default is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            baseView.isFocusable = true
        }
    }

    val mediaText: TextView = baseView.findViewById<TextView>(R.id.media_text)!!
    val mediaCheck: View = baseView.findViewById<View>(R.id.media_check)!!
}
