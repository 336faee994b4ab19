// Stand-in for com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
// (play-services-cast-framework, not served by the registry): the full-screen controls of the
// media on a Cast receiver. They act on the current Cast session; with none there is nothing to
// control, and the activity closes.
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.CastContext

open class ExpandedControllerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (CastContext.getSharedInstance(this).sessionManager.currentCastSession == null) finish()
    }
}
