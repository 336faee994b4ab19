package ch

import android.os.Build
import android.view.View
import android.widget.TextView
import app.pellavia.mobile.R
import n7.w1_2
import v4.j0_2

class FocusableItemHolder(baseView: View) : w1_2(baseView) {
    init {
        // When j0_2.a_2 is below Build.VERSION_CODES.O the root view is made focusable; otherwise
        // its default is kept.
        if (j0_2.a_2 < Build.VERSION_CODES.O) {
            baseView.isFocusable = true
        }
    }

    val mediaText: TextView = baseView.findViewById(R.id.media_text)
    val mediaCheck: View = baseView.findViewById(R.id.media_check)
}
