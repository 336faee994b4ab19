// Stand-in for androidx.mediarouter.app.MediaRouteButton (androidx.mediarouter, not served by the
// registry): the button that offers the media routes its selector selects. No route is ever found
// here, so it offers none.
package androidx.mediarouter.app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.media.MediaRouteSelector

open class MediaRouteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Which routes the button offers. */
    var routeSelector: MediaRouteSelector = MediaRouteSelector.EMPTY
}
