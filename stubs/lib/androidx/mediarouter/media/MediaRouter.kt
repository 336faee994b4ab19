// Stand-in for androidx.mediarouter.media.MediaRouter (androidx.mediarouter, not served by the
// registry): the routes that media can be played on, and the callbacks that hear of them. No route
// provider is installed, so discovery finds no route and the callbacks hear nothing.
package androidx.mediarouter.media

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class MediaRouter private constructor() {

    /** A route that media can be played on. */
    class RouteInfo internal constructor()

    abstract class Callback {
        /** A route that matches the callback's selector changed. */
        open fun onRouteChanged(router: MediaRouter?, route: RouteInfo?) {}
    }

    private class CallbackRecord(
        val callback: Callback,
        var selector: MediaRouteSelector,
        var flags: Int,
    )

    private val callbackRecords = CopyOnWriteArrayList<CallbackRecord>()

    /**
     * Adds [callback] for the routes that [selector] selects; a callback added again gets the new
     * selector, and its flags are joined.
     */
    fun addCallback(selector: MediaRouteSelector, callback: Callback, flags: Int) {
        val record = callbackRecords.firstOrNull { it.callback === callback }
        if (record == null) {
            callbackRecords.add(CallbackRecord(callback, selector, flags))
        } else {
            record.selector = selector
            record.flags = record.flags or flags
        }
    }

    /** Removes [callback], which then hears of no route. */
    fun removeCallback(callback: Callback) {
        callbackRecords.removeAll { it.callback === callback }
    }

    companion object {
        /** Asks for routes to be looked for while the callback is added. */
        const val CALLBACK_FLAG_REQUEST_DISCOVERY = 4

        private val instance by lazy { MediaRouter() }

        @JvmStatic
        fun getInstance(context: Context): MediaRouter = instance
    }
}
