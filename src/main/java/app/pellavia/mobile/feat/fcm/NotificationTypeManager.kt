/*
 * Holds a Context; getInstance builds a new manager on every call.
 */
package app.pellavia.mobile.feat.fcm

import android.content.Context

class NotificationTypeManager(_context: Context) {

    private val context: Context = _context

    companion object {
        fun getInstance(context: Context) = NotificationTypeManager(context)
    }
}
