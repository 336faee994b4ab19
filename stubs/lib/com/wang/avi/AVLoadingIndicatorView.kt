// Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served): an indeterminate
// progress spinner shown while a screen loads.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
