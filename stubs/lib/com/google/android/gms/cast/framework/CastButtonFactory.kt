// Stand-in for com.google.android.gms.cast.framework.CastButtonFactory
// (play-services-cast-framework, not served by the registry): makes a route button offer the
// receivers that CastContext can cast to.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
        mediaRouteButton.routeSelector = CastContext.getSharedInstance(context).mergedSelector
    }
}
