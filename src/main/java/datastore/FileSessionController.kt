/*
 * Keeps the current session tag and announces its opening and closing on the store, which is cast
 * to EventBus. Main-thread input events launch openSession or closeSession in the service scope,
 * while pause, stop, idle and release end the session through releaseSession.
 */
package datastore

import app.flow.EventBus
import app.flow.FlowProvider
import app.flow.NoneTag
import app.flow.WrappedNoneTag
import combinator.ServiceBase
import input.EventFlags
import input.InputEvent
import input.ThreadMode
import kotlinx.coroutines.launch
import listener.EventListener

class FileSessionController : ServiceBase(), EventListener {
    lateinit var store: FlowProvider

    @JvmField
    var session: NoneTag? = null

    override val isReady: Boolean
        get() = false

    override fun onPause() {
        releaseSession()
    }

    suspend fun openSession() {
        // Opening again is a no-op while a session exists.
        if (session != null) return
        val newSession = NoneTag()
        (store as EventBus).emitEvent(newSession)
        // The session is set only after the emit returns, so a failing emit records no session.
        session = newSession
    }

    suspend fun closeSession() {
        val activeSession = session ?: return
        (store as EventBus).emitEvent(WrappedNoneTag(activeSession))
        session = null
    }

    override fun onStop() {
        releaseSession()
    }

    /**
     * Non-suspending counterpart of closeSession for lifecycle callbacks; the session is cleared
     * whatever tryEmitEvent returns.
     */
    fun releaseSession() {
        val activeSession = session ?: return
        (store as EventBus).tryEmitEvent(WrappedNoneTag(activeSession))
        session = null
    }

    override fun onDispose() {}

    override fun onIdle() {
        onStop()
    }

    override fun onEvent(
        event: InputEvent,
        mode: ThreadMode,
        id: Long
    ) {
        if (mode != ThreadMode.Main) return

        // Event type 4 opens the session, type 5 closes it
        val type = event.type
        when {
            EventFlags.hasFlag(type, 4) -> {
                serviceScope().launch { openSession() }
            }

            // When both flags are set, only the open branch runs.
            EventFlags.hasFlag(type, 5) -> {
                serviceScope().launch { closeSession() }
            }
        }
    }

    override fun onRelease() {
        onStop()
    }
}
