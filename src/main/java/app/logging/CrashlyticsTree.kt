/*
 * Sends each log record above info priority to the reporting account provider, with its priority,
 * tag and message as keys.
 */
package app.logging

import android.util.Log
import logs.ContextListener
import reporting.AccountProvider

class CrashlyticsTree : ContextListener() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose, debug and info messages are not reported
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return
        AccountProvider.getInstance().apply {
            setPriority(priority)
            // A null tag is sent as an empty string.
            setKey("tag", tag.orEmpty())
            setKey("message", message)
            // Without a throwable, an exception built from the message is reported instead.
            if (t == null) report(Exception(message)) else report(t)
        }
    }
}
