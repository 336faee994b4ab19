/*
 * A MotionLayout whose transition progress follows the scroll offset of its parent AppBarLayout.
 */
package app.pellavia.mobile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

internal class CollapsibleToolbar(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs, 0), OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        // The offset runs from 0 when expanded to minus the scroll range when collapsed; a range
        // of 200 and an offset of -50 give progress 0.25. A null layout throws here.
        progress = -i / layout?.totalScrollRange?.toFloat()!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this@CollapsibleToolbar)
    }

}
