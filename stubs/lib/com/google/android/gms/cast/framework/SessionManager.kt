// Stand-in for com.google.android.gms.cast.framework.SessionManager (play-services-cast-framework,
// not served by the registry): holds the current session and the listeners to its lifecycle. A
// session starts only with a receiver device, and no device is ever found here, so there is no
// current session and the listeners hear nothing.
package com.google.android.gms.cast.framework

import java.util.concurrent.CopyOnWriteArrayList

class SessionManager internal constructor() {
    private val listeners = CopyOnWriteArrayList<SessionManagerListener<Session>>()

    /** The session with a Cast receiver, or null while none is started. */
    var currentCastSession: CastSession? = null
        private set

    fun addSessionManagerListener(listener: SessionManagerListener<Session>) {
        listeners.addIfAbsent(listener)
    }

    fun removeSessionManagerListener(listener: SessionManagerListener<Session>) {
        listeners.remove(listener)
    }
}
